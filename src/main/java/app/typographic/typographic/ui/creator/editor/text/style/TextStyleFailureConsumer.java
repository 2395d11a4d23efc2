/*
 * Passes each error to TextStyleViewModel.printRegisterError through one shared stateless
 * Consumer; the private constructor leaves INSTANCE as the only object.
 */
package app.typographic.typographic.ui.creator.editor.text.style;

import io.reactivex.functions.Consumer;

public final class TextStyleFailureConsumer implements Consumer {
    public static final TextStyleFailureConsumer INSTANCE = new TextStyleFailureConsumer();

    private TextStyleFailureConsumer() {
    }

    @Override
    public final void accept(Object it) {
        TextStyleViewModel.printRegisterError((Throwable) it);
    }
}
