/*
 * Contract for a decoration drawn around text: layout places it from the effective size and text
 * region, then draw paints it in a given color.
 */
package app.typographic.typographic.text_helper.text_util.p185d.p186a;

import android.graphics.Canvas;

import app.typographic.typographic.text_helper.text_util.p185d.p187b.SizeValue;
import app.typographic.typographic.text_helper.text_util.p185d.p187b.TextDesignRect;

public interface TextDesignBackground {
    void draw(Canvas canvas, int background_color);

    void layout(SizeValue effective_size, TextDesignRect dst_region_rect, long layout_hash);
}
