/*
 * Stateless singleton RxJava consumer that casts each argument to Throwable and forwards it to
 * StickerViewModel.printError, holding no state of its own.
 */
package app.typographic.typographic.ui.creator.editor.sticker;

import io.reactivex.functions.Consumer;

public final class StickerErrorHandler implements Consumer {

    public static final StickerErrorHandler INSTANCE = new StickerErrorHandler();

    private StickerErrorHandler() {
    }

    @Override
    public final void accept(Object t) {
        StickerViewModel.printError((Throwable) t);
    }

}
