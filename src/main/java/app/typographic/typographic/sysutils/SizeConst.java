package app.typographic.typographic.sysutils;

/**
 * Export size choices, each pairing a pixel size with the title shown in a list.
 */
public enum SizeConst {
    /**
     * -1 is a marker for using the device screen, not a size, so callers must check for it before
     * using value as pixels.
     */
    AUTO (-1, "Auto (Device Screen)"),
    FULL_HD (1920, "Full HD (1920px)"),
    HD (1080, "HD (1080px)"),
    HQ (720, "HQ (720px)"),
    SD (480, "SD (480px)");

    private final int value;
    private final String title;

    SizeConst(int temp1, String temp2) {
        value = temp1;
        title = temp2;
    }

    public String getTitle() {
        return title;
    }

    public int getValue(){
        return value;
    }
}
