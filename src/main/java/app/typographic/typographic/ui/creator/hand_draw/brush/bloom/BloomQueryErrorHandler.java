/*
 * Stateless RxJava error consumer that forwards each Throwable to
 * BrushBloomViewModel.logBitmapError; the private constructor keeps INSTANCE the sole object.
 */
package app.typographic.typographic.ui.creator.hand_draw.brush.bloom;

import io.reactivex.functions.Consumer;

public final class BloomQueryErrorHandler implements Consumer<Throwable> {
    public static final BloomQueryErrorHandler INSTANCE = new BloomQueryErrorHandler();

    private BloomQueryErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        BrushBloomViewModel.logBitmapError(throwable);
    }
}
