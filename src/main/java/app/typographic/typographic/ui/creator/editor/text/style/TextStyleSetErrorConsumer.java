/*
 * Forwards each error to TextStyleViewModel.printRefreshError via a single stateless Consumer; an
 * argument that is not a Throwable fails the cast.
 */
package app.typographic.typographic.ui.creator.editor.text.style;

import io.reactivex.functions.Consumer;

public final class TextStyleSetErrorConsumer implements Consumer {
    public static final TextStyleSetErrorConsumer INSTANCE = new TextStyleSetErrorConsumer();

    private TextStyleSetErrorConsumer() {
    }

    @Override
    public final void accept(Object it) {
        TextStyleViewModel.printRefreshError((Throwable) it);
    }
}
