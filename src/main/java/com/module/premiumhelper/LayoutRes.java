/*
 * Names layout resource identifiers as compile-time int constants. Like any static final int, each
 * value is inlined into the classes that use it.
 */
package com.module.premiumhelper;

public final class LayoutRes {
    public static final int layoutOne = 2131558745;

    public static final int layoutTwo = 2131558746;

    public static final int layoutThree = 2131558747;

    public static final int layoutFour = 2131558748;

    public static final int layoutFive = 2131558749;

    public static final int layoutSix = 2131558753;

    public static final int layoutSeven = 2131558754;

    public static final int layoutEight = 2131558755;
}
