/*
 * Names id resource values as static final int constants, so code refers to them by name. Because
 * they are compile-time constants, each value is copied into every class that reads it. A changed
 * value takes effect only after those classes are recompiled.
 */
package com.module.premiumhelper;

public final class IdRes {
    /**
     * The values rise steadily down the file, so declaration order matches numeric order.
     */
    public static final int idOne = 2131361897;

    public static final int idTwo = 2131361996;

    public static final int idThree = 2131362338;

    public static final int idFour = 2131362339;

    public static final int idFive = 2131362341;

    public static final int idSix = 2131362342;

    public static final int idSeven = 2131362343;

    public static final int idEight = 2131362344;

    public static final int idNine = 2131362345;

    public static final int idTen = 2131362406;

    public static final int idEleven = 2131362407;

    public static final int idTwelve = 2131362408;

    public static final int idThirteen = 2131362409;

    public static final int idFourteen = 2131362410;

    public static final int idFifteen = 2131362411;

    public static final int idSixteen = 2131362412;

    public static final int idSeventeen = 2131362427;

    public static final int idEighteen = 2131362431;

    public static final int idNineteen = 2131362432;

    public static final int idTwenty = 2131362433;

    public static final int idTwentyOne = 2131362434;

    public static final int idTwentyTwo = 2131362456;

    public static final int idTwentyThree = 2131362457;

    public static final int idTwentyFour = 2131362458;

    public static final int idTwentyFive = 2131362460;

    public static final int idTwentySix = 2131362461;

    /**
     * The names change here from spelled-out numbers to alphabet code words, and the values keep
     * ascending.
     */
    public static final int idAlpha = 2131362462;

    public static final int idBravo = 2131362571;

    public static final int idCharlie = 2131362572;

    public static final int idDelta = 2131362574;

    public static final int idEcho = 2131362575;

    public static final int idFoxtrot = 2131362576;

    public static final int idGolf = 2131362577;
}
