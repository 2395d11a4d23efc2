/*
 * Contract for two asynchronous bitmap transforms, one driven by a StateFilter and one by a
 * StateAdjust; each takes a Context and a source bitmap and emits Bitmaps through an Observable.
 */
package app.typographic.typographic.edit_helper.p196c;

import android.content.Context;
import android.graphics.Bitmap;

import app.typographic.typographic.state.entities.StateAdjust;
import app.typographic.typographic.state.entities.StateFilter;

import io.reactivex.Observable;

public interface FilterBackgroundUseCase {

  Observable<Bitmap> applyFilter(final Context context, Bitmap inputBitmap, final StateFilter stateFilter);

  Observable<Bitmap> applyAdjust(final Context context, final Bitmap inputBitmap, final StateAdjust adjust);
}
