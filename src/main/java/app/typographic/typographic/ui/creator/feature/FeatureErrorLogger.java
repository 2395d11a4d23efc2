/*
 * Stateless singleton RxJava consumer that casts its argument to Throwable and passes it to
 * FeatureViewModel.logError; a non-Throwable value fails the cast.
 */
package app.typographic.typographic.ui.creator.feature;

import io.reactivex.functions.Consumer;

public final class FeatureErrorLogger implements Consumer {

    public static final FeatureErrorLogger INSTANCE = new FeatureErrorLogger();

    private FeatureErrorLogger() {
    }

    @Override
    public final void accept(Object t) {
        FeatureViewModel.logError((Throwable) t);
    }

}
