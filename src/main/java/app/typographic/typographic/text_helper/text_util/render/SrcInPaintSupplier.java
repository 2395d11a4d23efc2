/*
 * Stateless Kotlin Function0 that TextDesignRenderer passes to LazyKt.lazy, so its SRC_IN paint is
 * created lazily.
 */
package app.typographic.typographic.text_helper.text_util.render;

import kotlin.jvm.functions.Function0;

public final class SrcInPaintSupplier implements Function0 {
    public static final SrcInPaintSupplier instance = new SrcInPaintSupplier();

    private SrcInPaintSupplier() {
    }

    @Override
    public final Object invoke() {
        return TextDesignRenderer.createSrcInPaint();
    }
}
