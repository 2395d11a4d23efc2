package app.typographic.typographic.text_helper.text_util.p185d.p188c;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that returns a new TextDesignRowMultiline from createDrawer on each invoke.
 */
public final class MultilineRowFactory implements Function0<TextDesignRowMultiline> {

    public static final MultilineRowFactory INSTANCE = new MultilineRowFactory();

    private MultilineRowFactory() {
    }

    @Override
    public final TextDesignRowMultiline invoke() {
        return TextDesignRowMultiline.createDrawer();
    }
}
