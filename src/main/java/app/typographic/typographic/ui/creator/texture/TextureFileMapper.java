/*
 * Maps each File in an RxJava stream to the result of TextureViewModel.decodeFileWithPath, using
 * one shared stateless Function instance.
 */
package app.typographic.typographic.ui.creator.texture;

import io.reactivex.functions.Function;

import java.io.File;

public final class TextureFileMapper implements Function {
    public static final TextureFileMapper INSTANCE = new TextureFileMapper();

    private TextureFileMapper() {
    }

    @Override
    public final Object apply(Object it) {
        return TextureViewModel.decodeFileWithPath((File) it);
    }
}
