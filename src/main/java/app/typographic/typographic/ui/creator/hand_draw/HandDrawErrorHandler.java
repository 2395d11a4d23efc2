/*
 * Stateless RxJava error consumer that forwards each Throwable to HandDrawViewModel.logError; one
 * shared INSTANCE serves every caller.
 */
package app.typographic.typographic.ui.creator.hand_draw;

import io.reactivex.functions.Consumer;

public final class HandDrawErrorHandler implements Consumer<Throwable> {
    public static final HandDrawErrorHandler INSTANCE = new HandDrawErrorHandler();

    private HandDrawErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        HandDrawViewModel.logError(throwable);
    }
}
