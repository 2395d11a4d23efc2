/*
 * Holds attribute arrays, with index constants naming positions within them.
 */
package com.module.premiumhelper;

public final class StyleableRes {
  public static final int[] primaryAttrs = new int[] { 2130772557, 2130772779, 2130772780, 2130772781, 2130772782, 2130773230 };

  /**
   * indexB to indexG are positions 0 to 5 in primaryAttrs, so primaryAttrs[indexD] is its third
   * entry.
   */
  public static final int indexB = 0;

  public static final int indexC = 1;

  public static final int indexD = 2;

  public static final int indexE = 3;

  public static final int indexF = 4;

  public static final int indexG = 5;

  public static final int[] secondaryAttrs = new int[] { 2130773026, 2130773027 };

  /**
   * indexI and indexJ are positions 0 and 1 in secondaryAttrs.
   */
  public static final int indexI = 0;

  public static final int indexJ = 1;
}
