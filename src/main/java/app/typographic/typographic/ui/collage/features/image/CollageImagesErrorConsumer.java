/*
 * Stateless RxJava error callback that forwards each Throwable it receives to
 * CollageImagesFeatureViewModel.logError; the private constructor keeps the shared INSTANCE as the
 * only object.
 */
package app.typographic.typographic.ui.collage.features.image;

import io.reactivex.functions.Consumer;

public final class CollageImagesErrorConsumer implements Consumer<Throwable> {

    public static final CollageImagesErrorConsumer INSTANCE = new CollageImagesErrorConsumer();

    private CollageImagesErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        CollageImagesFeatureViewModel.logError(throwable);
    }
}
