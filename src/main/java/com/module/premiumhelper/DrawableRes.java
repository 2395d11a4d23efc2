/*
 * Names one drawable resource identifier as a compile-time int constant.
 */
package com.module.premiumhelper;

public final class DrawableRes {
  public static final int drawableOne = 2131231066;
}
