/*
 * Stateless singleton RxJava consumer that casts its argument to Throwable and forwards it to
 * TemplateColorPaletteViewModel.logUpdateError; an argument of any other type fails the cast.
 */
package app.typographic.typographic.ui.creator.editor.text.colorPalette.template;

import io.reactivex.functions.Consumer;

public final class TemplateColorErrorHandler implements Consumer {

    public static final TemplateColorErrorHandler INSTANCE = new TemplateColorErrorHandler();

    private TemplateColorErrorHandler() {
    }

    @Override
    public final void accept(Object t) {
        TemplateColorPaletteViewModel.logUpdateError((Throwable) t);
    }

}
