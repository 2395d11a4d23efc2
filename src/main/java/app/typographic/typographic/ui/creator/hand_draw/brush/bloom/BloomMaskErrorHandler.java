/*
 * Stateless RxJava error consumer that forwards each Throwable to
 * BrushBloomViewModel.logImagesError; the private constructor keeps INSTANCE the sole object.
 */
package app.typographic.typographic.ui.creator.hand_draw.brush.bloom;

import io.reactivex.functions.Consumer;

public final class BloomMaskErrorHandler implements Consumer<Throwable> {
    public static final BloomMaskErrorHandler INSTANCE = new BloomMaskErrorHandler();

    private BloomMaskErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        BrushBloomViewModel.logImagesError(throwable);
    }
}
