/*
 * Shared RxJava error consumer that casts each received item to Throwable and hands it to
 * BrushSizeView.ignoreError.
 */
package app.typographic.typographic.view.handdraw;

import io.reactivex.functions.Consumer;

public final class BrushSizeErrorHandler implements Consumer {

    public static final BrushSizeErrorHandler INSTANCE = new BrushSizeErrorHandler();

    private BrushSizeErrorHandler() {}

    @Override
    public final void accept(Object o) {
        BrushSizeView.ignoreError((Throwable) o);
    }
}
