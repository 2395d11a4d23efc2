/*
 * Stateless RxJava error consumer that forwards each Throwable to AdjustViewModel.logError, unlike
 * AdjustSaveErrorHandler in this package, which calls AdjustViewModel.ignoreError instead.
 */
package app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust;

import io.reactivex.functions.Consumer;

public final class AdjustPreviewErrorHandler implements Consumer<Throwable> {
    public static final AdjustPreviewErrorHandler INSTANCE = new AdjustPreviewErrorHandler();

    private AdjustPreviewErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        AdjustViewModel.logError(throwable);
    }
}
