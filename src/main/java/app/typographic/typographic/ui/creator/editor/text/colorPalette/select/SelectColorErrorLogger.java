/*
 * Stateless singleton RxJava consumer that casts its argument to Throwable and delegates to
 * SelectColorPaletteViewModel.ignoreError; since it holds no state, one shared instance suffices.
 */
package app.typographic.typographic.ui.creator.editor.text.colorPalette.select;

import io.reactivex.functions.Consumer;

public final class SelectColorErrorLogger implements Consumer {

    public static final SelectColorErrorLogger INSTANCE = new SelectColorErrorLogger();

    private SelectColorErrorLogger() {
    }

    @Override
    public final void accept(Object t) {
        SelectColorPaletteViewModel.ignoreError((Throwable) t);
    }

}
