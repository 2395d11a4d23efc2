/*
 * Maps each Boolean in an RxJava stream to whatever TextStyleViewModel.loadFontList returns for
 * it, via one shared stateless Function instance.
 */
package app.typographic.typographic.ui.creator.editor.text.style;

import io.reactivex.functions.Function;

public final class TextStyleBooleanMapper implements Function {
    public static final TextStyleBooleanMapper INSTANCE = new TextStyleBooleanMapper();

    private TextStyleBooleanMapper() {
    }

    @Override
    public final Object apply(Object it) {
        return TextStyleViewModel.loadFontList((Boolean) it);
    }
}
