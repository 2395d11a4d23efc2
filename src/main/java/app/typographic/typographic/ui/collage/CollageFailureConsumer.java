/*
 * Stateless RxJava error callback that forwards each Throwable to CollageViewModel.logRatioError;
 * the private constructor leaves INSTANCE as the only object.
 */
package app.typographic.typographic.ui.collage;

import io.reactivex.functions.Consumer;

public final class CollageFailureConsumer implements Consumer<Throwable> {

    public static final CollageFailureConsumer INSTANCE = new CollageFailureConsumer();

    private CollageFailureConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        CollageViewModel.logRatioError(throwable);
    }
}
