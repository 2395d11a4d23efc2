/*
 * Sends each error to TextureViewModel.logError through one shared stateless Consumer instance
 * that every subscription can reuse.
 */
package app.typographic.typographic.ui.creator.texture;

import io.reactivex.functions.Consumer;

public final class TextureErrorConsumer implements Consumer {
    public static final TextureErrorConsumer INSTANCE = new TextureErrorConsumer();

    private TextureErrorConsumer() {
    }

    @Override
    public final void accept(Object it) {
        TextureViewModel.logError((Throwable) it);
    }
}
