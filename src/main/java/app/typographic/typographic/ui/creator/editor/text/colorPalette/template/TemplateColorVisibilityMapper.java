/*
 * Stateless singleton RxJava function that casts each incoming value to Boolean and returns
 * whatever TemplateColorPaletteViewModel.mapToReloadedPalettes yields for it, so a stream of flags
 * can be mapped.
 */
package app.typographic.typographic.ui.creator.editor.text.colorPalette.template;

import io.reactivex.functions.Function;

public final class TemplateColorVisibilityMapper implements Function {

    public static final TemplateColorVisibilityMapper INSTANCE = new TemplateColorVisibilityMapper();

    private TemplateColorVisibilityMapper() {
    }

    @Override
    public final Object apply(Object t) {
        return TemplateColorPaletteViewModel.mapToReloadedPalettes((Boolean) t);
    }

}
