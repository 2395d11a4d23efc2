/*
 * Stateless Kotlin Function0 that TextDesignRenderer passes to LazyKt.lazy, so its SRC_OUT paint
 * is built only on first use.
 */
package app.typographic.typographic.text_helper.text_util.render;

import kotlin.jvm.functions.Function0;

public final class ClearPaintSupplier implements Function0 {
    public static final ClearPaintSupplier instance = new ClearPaintSupplier();

    private ClearPaintSupplier() {
    }

    @Override
    public final Object invoke() {
        return TextDesignRenderer.createClearPaint();
    }
}
