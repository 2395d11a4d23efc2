/*
 * Stateless singleton RxJava consumer that casts its argument to Throwable and forwards it to
 * TemplateColorPaletteViewModel.logLoadError; an argument of any other type fails the cast.
 */
package app.typographic.typographic.ui.creator.editor.text.colorPalette.template;

import io.reactivex.functions.Consumer;

public final class TemplateColorErrorLogger implements Consumer {

    public static final TemplateColorErrorLogger INSTANCE = new TemplateColorErrorLogger();

    private TemplateColorErrorLogger() {
    }

    @Override
    public final void accept(Object t) {
        TemplateColorPaletteViewModel.logLoadError((Throwable) t);
    }

}
