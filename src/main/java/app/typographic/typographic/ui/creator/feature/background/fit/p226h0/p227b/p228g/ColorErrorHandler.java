/*
 * Stateless RxJava error consumer that forwards each Throwable to ColorViewModel.printError; the
 * private constructor keeps INSTANCE the sole object.
 */
package app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p228g;

import io.reactivex.functions.Consumer;

public final class ColorErrorHandler implements Consumer<Throwable> {
    public static final ColorErrorHandler INSTANCE = new ColorErrorHandler();

    private ColorErrorHandler() {
    }

    @Override
    public final void accept(Throwable throwable) {
        ColorViewModel.printError(throwable);
    }
}
