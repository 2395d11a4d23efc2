/*
 * Stateless singleton RxJava consumer that casts each received value to Throwable and hands it to
 * ColorWordViewModel.printColorError.
 */
package app.typographic.typographic.ui.creator.colorword;

import io.reactivex.functions.Consumer;

public final class ColorWordErrorHandler implements Consumer {

    public static final ColorWordErrorHandler INSTANCE = new ColorWordErrorHandler();

    private ColorWordErrorHandler() {
    }

    @Override
    public final void accept(Object t) {
        ColorWordViewModel.printColorError((Throwable) t);
    }

}
