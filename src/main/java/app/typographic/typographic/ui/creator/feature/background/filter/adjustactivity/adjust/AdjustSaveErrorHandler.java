/*
 * Stateless RxJava error consumer whose accept passes each Throwable to
 * AdjustViewModel.ignoreError rather than logError; the private constructor leaves INSTANCE as the
 * only object.
 */
package app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust;

import io.reactivex.functions.Consumer;

public final class AdjustSaveErrorHandler implements Consumer<Throwable> {
    public static final AdjustSaveErrorHandler INSTANCE = new AdjustSaveErrorHandler();

    private AdjustSaveErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        AdjustViewModel.ignoreError(throwable);
    }
}
