/*
 * Stateless RxJava error consumer that forwards each Throwable to
 * BrushDashViewModel.logColorsError; one shared INSTANCE serves every caller.
 */
package app.typographic.typographic.ui.creator.hand_draw.p234r.p236c;

import io.reactivex.functions.Consumer;

public final class DashErrorHandler implements Consumer<Throwable> {
    public static final DashErrorHandler INSTANCE = new DashErrorHandler();

    private DashErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        BrushDashViewModel.logColorsError(throwable);
    }
}
