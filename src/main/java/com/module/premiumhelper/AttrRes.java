/*
 * Names attribute resource identifiers as compile-time int constants, so callers avoid raw
 * numbers.
 */
package com.module.premiumhelper;

public final class AttrRes {
    public static final int attrOne = 2130771969;

    public static final int attrTwo = 2130771974;

    public static final int attrThree = 2130771975;

    public static final int attrFour = 2130771976;
}
