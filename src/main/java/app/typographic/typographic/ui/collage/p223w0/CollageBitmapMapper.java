/*
 * Stateless RxJava Function that maps each Bitmap to the Object returned by
 * ImageCollageDrawableUseCase.toDrawable, so a Bitmap stream can be converted with one shared
 * INSTANCE.
 */
package app.typographic.typographic.ui.collage.p223w0;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

public final class CollageBitmapMapper implements Function<Bitmap, Object> {

    public static final CollageBitmapMapper INSTANCE = new CollageBitmapMapper();

    private CollageBitmapMapper() {
    }

    @Override
    public final Object apply(Bitmap bitmap) {
        return ImageCollageDrawableUseCase.toDrawable(bitmap);
    }
}
