/*
 * Single-method contract taking an image path and an int maxSize and returning a Single that emits
 * a Bitmap.
 */
package app.typographic.typographic.ui.collage.p223w0;

import android.graphics.Bitmap;

import io.reactivex.Single;

public interface GetImageCollageBitmapUseCase {

    Single<Bitmap> loadCollageBitmap(String imagePath, int maxSize);
}
