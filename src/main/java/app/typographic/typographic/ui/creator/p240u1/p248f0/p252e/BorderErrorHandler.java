/*
 * Stateless singleton RxJava consumer that casts its argument to Throwable and forwards it to
 * BorderViewModel.logError; any other type fails the cast.
 */
package app.typographic.typographic.ui.creator.p240u1.p248f0.p252e;

import io.reactivex.functions.Consumer;

public final class BorderErrorHandler implements Consumer {

    public static final BorderErrorHandler INSTANCE = new BorderErrorHandler();

    private BorderErrorHandler() {
    }

    @Override
    public final void accept(Object t) {
        BorderViewModel.logError((Throwable) t);
    }

}
