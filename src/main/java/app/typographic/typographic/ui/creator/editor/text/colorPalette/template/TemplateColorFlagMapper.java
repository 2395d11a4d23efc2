/*
 * Stateless singleton RxJava function that casts each incoming value to Boolean and returns
 * whatever TemplateColorPaletteViewModel.mapToPalettes yields for it, so a stream of flags can be
 * mapped.
 */
package app.typographic.typographic.ui.creator.editor.text.colorPalette.template;

import io.reactivex.functions.Function;

public final class TemplateColorFlagMapper implements Function {

    public static final TemplateColorFlagMapper INSTANCE = new TemplateColorFlagMapper();

    private TemplateColorFlagMapper() {
    }

    @Override
    public final Object apply(Object t) {
        return TemplateColorPaletteViewModel.mapToPalettes((Boolean) t);
    }

}
