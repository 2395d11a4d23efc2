/*
 * RxJava mapping step that turns each File into the result of
 * BitmapEditorViewModel.loadBitmapWithPath; the cast throws ClassCastException for any other input
 * type.
 */
package app.typographic.typographic.ui.creator.p240u1.p280x;

import io.reactivex.functions.Function;

import java.io.File;

public final class BitmapFileMapper implements Function {
    public static final BitmapFileMapper INSTANCE = new BitmapFileMapper();

    private BitmapFileMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return BitmapEditorViewModel.loadBitmapWithPath((File) obj);
    }
}
