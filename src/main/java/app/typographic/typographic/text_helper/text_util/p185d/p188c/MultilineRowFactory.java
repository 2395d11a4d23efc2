/*
 * Adapts TextDesignRowMultiline.createDrawer to Kotlin's Function0 interface through one shared
 * INSTANCE, as the constructor is private.
 */
package app.typographic.typographic.text_helper.text_util.p185d.p188c;

import app.typographic.typographic.text_helper.text_util.p184c.TextInBoundsDrawer;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that returns a new TextInBoundsDrawer from TextDesignRowMultiline.createDrawer on each
 * invoke.
 */
public final class MultilineRowFactory implements Function0<TextInBoundsDrawer> {

    public static final MultilineRowFactory INSTANCE = new MultilineRowFactory();

    private MultilineRowFactory() {
    }

    @Override
    public final TextInBoundsDrawer invoke() {
        return TextDesignRowMultiline.createDrawer();
    }
}
