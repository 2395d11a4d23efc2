/*
 * Single-method contract taking an image path and an int size and returning a Single that emits a
 * Drawable.
 */
package app.typographic.typographic.ui.collage.p223w0;

import android.graphics.drawable.Drawable;

import io.reactivex.Single;

public interface GetImageDrawableUseCase {

    Single<Drawable> loadImageDrawable(String imagePath, int size);
}
