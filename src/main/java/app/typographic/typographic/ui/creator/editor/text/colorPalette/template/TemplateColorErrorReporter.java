/*
 * Stateless singleton RxJava consumer that casts its argument to Throwable and forwards it to
 * TemplateColorPaletteViewModel.logAddError; an argument of any other type fails the cast.
 */
package app.typographic.typographic.ui.creator.editor.text.colorPalette.template;

import io.reactivex.functions.Consumer;

public final class TemplateColorErrorReporter implements Consumer {

    public static final TemplateColorErrorReporter INSTANCE = new TemplateColorErrorReporter();

    private TemplateColorErrorReporter() {
    }

    @Override
    public final void accept(Object t) {
        TemplateColorPaletteViewModel.logAddError((Throwable) t);
    }

}
