/*
 * Mutable float width and height pair; the width is fixed at construction, while the height can
 * change later through setHeight, as TextDesignRow.setHeight does.
 */
package app.typographic.typographic.text_helper.text_util.p185d.p187b;

import android.util.Size;

public final class SizeValue {

    public SizeValue(float width, float height) {
        this.width = width;
        this.height = height;
    }
    public SizeValue(Size size) {
        this.width = size.getWidth();
        this.height = size.getHeight();
    }

    public final float getHeight() {
        return this.height;
    }

    public final float getWidth() {
        return this.width;
    }

    public final void setHeight(float value) {
        this.height = value;
    }

    private float width;
    private float height;
}
