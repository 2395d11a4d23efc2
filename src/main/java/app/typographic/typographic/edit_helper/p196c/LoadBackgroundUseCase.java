/*
 * Contract that turns a path string into an Observable stream of Bitmaps.
 */
package app.typographic.typographic.edit_helper.p196c;

import android.graphics.Bitmap;

import io.reactivex.Observable;

public interface LoadBackgroundUseCase {
  Observable<Bitmap> loadBackground(final String path);
}
