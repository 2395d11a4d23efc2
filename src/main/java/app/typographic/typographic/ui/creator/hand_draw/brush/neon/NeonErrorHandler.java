/*
 * RxJava error consumer singleton that hands each Throwable to
 * BrushNeonViewModel.NeonErrorHandler; the private constructor leaves the shared INSTANCE as its
 * only object.
 */
package app.typographic.typographic.ui.creator.hand_draw.brush.neon;

import io.reactivex.functions.Consumer;

public final class NeonErrorHandler implements Consumer<Throwable> {
    public static final NeonErrorHandler INSTANCE = new NeonErrorHandler();

    private NeonErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        // Holds no state; all error handling is in BrushNeonViewModel.NeonErrorHandler.
        BrushNeonViewModel.NeonErrorHandler(throwable);
    }
}
