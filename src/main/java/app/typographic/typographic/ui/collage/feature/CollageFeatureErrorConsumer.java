/*
 * Stateless RxJava error callback that forwards each Throwable it receives to
 * CollageFeatureViewModel.logError; the private constructor keeps the shared INSTANCE as the only
 * object.
 */
package app.typographic.typographic.ui.collage.feature;

import io.reactivex.functions.Consumer;

public final class CollageFeatureErrorConsumer implements Consumer<Throwable> {

    public static final CollageFeatureErrorConsumer INSTANCE = new CollageFeatureErrorConsumer();

    private CollageFeatureErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        CollageFeatureViewModel.logError(throwable);
    }
}
