/*
 * Contract for blurring a Bitmap with a given radius and delivering the result as an Observable of
 * Bitmap.
 */
package app.typographic.typographic.helpers.p164o1;

import android.content.Context;
import android.graphics.Bitmap;

import io.reactivex.Observable;

public interface BlurHelper {
    Observable<Bitmap> blur(Context context, float radius, Bitmap inputBitmap);
}
