/*
 * Contract for one asynchronous step: a Context, a bitmap and a radius go in, and Bitmaps come out
 * through an Observable.
 */
package app.typographic.typographic.edit_helper.p196c;

import android.content.Context;
import android.graphics.Bitmap;

import io.reactivex.Observable;

public interface BlurBackgroundUseCase {

  Observable<Bitmap> blurBackground(final Context context, final Bitmap inputBitmap, final int blurRadius);
}
