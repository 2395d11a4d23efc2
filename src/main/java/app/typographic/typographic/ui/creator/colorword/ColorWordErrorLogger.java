/*
 * Stateless singleton RxJava consumer that casts its argument to Throwable and passes it to
 * ColorWordViewModel.printItemsError, so any other type fails the cast.
 */
package app.typographic.typographic.ui.creator.colorword;

import io.reactivex.functions.Consumer;

public final class ColorWordErrorLogger implements Consumer {

    public static final ColorWordErrorLogger INSTANCE = new ColorWordErrorLogger();

    private ColorWordErrorLogger() {
    }

    @Override
    public final void accept(Object t) {
        ColorWordViewModel.printItemsError((Throwable) t);
    }

}
