/*
 * Stateless singleton RxJava consumer that casts its argument to Throwable and passes it to
 * FeatureViewModel.logItemsError; a non-Throwable value fails the cast.
 */
package app.typographic.typographic.ui.creator.feature;

import io.reactivex.functions.Consumer;

public final class FeatureErrorHandler implements Consumer {

    public static final FeatureErrorHandler INSTANCE = new FeatureErrorHandler();

    private FeatureErrorHandler() {
    }

    @Override
    public final void accept(Object t) {
        FeatureViewModel.logItemsError((Throwable) t);
    }

}
