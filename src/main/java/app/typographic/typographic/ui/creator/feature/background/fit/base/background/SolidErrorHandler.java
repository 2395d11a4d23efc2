/*
 * Stateless RxJava error consumer that forwards each Throwable to BackgroundViewModel.onLoadError;
 * the private constructor keeps INSTANCE the sole object.
 */
package app.typographic.typographic.ui.creator.feature.background.fit.base.background;

import io.reactivex.functions.Consumer;

public final class SolidErrorHandler implements Consumer<Throwable> {
    public static final SolidErrorHandler INSTANCE = new SolidErrorHandler();

    private SolidErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        BackgroundViewModel.onLoadError(throwable);
    }
}
