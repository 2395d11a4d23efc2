/*
 * Names one color resource identifier as a compile-time int constant.
 */
package com.module.premiumhelper;

public final class ColorRes {
  public static final int colorOne = 2131100337;
}
