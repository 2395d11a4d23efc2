/*
 * Stateless singleton RxJava function that maps each File to the result of
 * FeatureViewModel.loadStickerProvider; a non-File input fails the cast.
 */
package app.typographic.typographic.ui.creator.feature;

import io.reactivex.functions.Function;

import java.io.File;

public final class FileLoadFunction implements Function {

    public static final FileLoadFunction INSTANCE = new FileLoadFunction();

    private FileLoadFunction() {
    }

    @Override
    public final Object apply(Object t) {
        return FeatureViewModel.loadStickerProvider((File) t);
    }

}
