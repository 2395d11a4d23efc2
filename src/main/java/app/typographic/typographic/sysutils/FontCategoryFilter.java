/*
 * Font style filters for the picker, each pairing a display label with the value matched against a
 * font's category.
 */
package app.typographic.typographic.sysutils;

public enum FontCategoryFilter {
    /**
     * ALL carries an empty value, so it has to be handled as no filter at all.
     */
    ALL ("All",""),
    CAT_SERIF("Serif", "serif"),
    CAT_SANS_SERIF ("Sans Serif", "sans-serif"),
    CAT_DISPLAY ("Display", "display"),
    CAT_HANDWRITING ("Handwriting", "handwriting"),
    CAT_MONOSPACE ("Monospace","monospace");

    private final String previewName, value;

    FontCategoryFilter(String temp1,String temp2) {
        previewName = temp1;
        value = temp2;
    }

    public String getPreviewName() {
        return previewName;
    }

    public String getValue() {
        return value;
    }
}
