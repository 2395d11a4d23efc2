/*
 * Stateless singleton RxJava consumer that casts its argument to Throwable and delegates to
 * SelectColorPaletteViewModel.logError; since it holds no state, one shared instance suffices.
 */
package app.typographic.typographic.ui.creator.editor.text.colorPalette.select;

import io.reactivex.functions.Consumer;

public final class SelectColorErrorHandler implements Consumer {

    public static final SelectColorErrorHandler INSTANCE = new SelectColorErrorHandler();

    private SelectColorErrorHandler() {
    }

    @Override
    public final void accept(Object t) {
        SelectColorPaletteViewModel.logError((Throwable) t);
    }

}
