/*
 * RxJava mapping step that casts its input to File and returns what
 * ItemViewModel.createStickerProvider builds from it; a non-File input throws ClassCastException.
 */
package app.typographic.typographic.ui.creator.feature.decorator.item;

import io.reactivex.functions.Function;

import java.io.File;

public final class ItemFileMapper implements Function {
    public static final ItemFileMapper INSTANCE = new ItemFileMapper();

    private ItemFileMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ItemViewModel.createStickerProvider((File) obj);
    }
}
