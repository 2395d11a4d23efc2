/*
 * Shared RxJava error consumer that casts each received item to Throwable and passes it to
 * MaskImageView.ignoreError.
 */
package app.typographic.typographic.view;

import io.reactivex.functions.Consumer;

public final class MaskErrorHandler implements Consumer {

    public static final MaskErrorHandler INSTANCE = new MaskErrorHandler();

    private MaskErrorHandler() {}

    @Override
    public final void accept(Object o) {
        MaskImageView.ignoreError((Throwable) o);
    }
}
