/*
 * Maps each String in an RxJava stream to the result of TextStyleViewModel.loadFontWithPath, using
 * one shared stateless Function instance.
 */
package app.typographic.typographic.ui.creator.editor.text.style;

import io.reactivex.functions.Function;

public final class TextStyleStringMapper implements Function {
    public static final TextStyleStringMapper INSTANCE = new TextStyleStringMapper();

    private TextStyleStringMapper() {
    }

    @Override
    public final Object apply(Object it) {
        return TextStyleViewModel.loadFontWithPath((String) it);
    }
}
