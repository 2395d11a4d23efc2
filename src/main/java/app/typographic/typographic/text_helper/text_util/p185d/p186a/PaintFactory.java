/*
 * Singleton Kotlin Function0 whose invoke returns a new filtered, anti-aliased Paint, used as the
 * lazy initializer for TextDesignEqualWidthBackground's paint.
 */
package app.typographic.typographic.text_helper.text_util.p185d.p186a;

import kotlin.jvm.functions.Function0;

public final class PaintFactory implements Function0 {
    public static final PaintFactory instance = new PaintFactory();

    private PaintFactory() {
        super();
    }

    @Override
    public final Object invoke() {

        return TextDesignEqualWidthBackground.createPaint();

    }
}
