/*
 * Names string resource identifiers as compile-time int constants, which avoids raw numbers in
 * callers.
 */
package com.module.premiumhelper;

public final class StringRes {
  public static final int stringOne = 2131886483;

  public static final int stringTwo = 2131886484;

  public static final int stringThree = 2131886486;

  public static final int stringFour = 2131886565;
}
