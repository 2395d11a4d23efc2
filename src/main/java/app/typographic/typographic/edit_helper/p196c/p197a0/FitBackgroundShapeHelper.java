/*
 * Contract producing one Bitmap, through a Single, from a FitBackgroundView.
 */
package app.typographic.typographic.edit_helper.p196c.p197a0;

import android.graphics.Bitmap;

import app.typographic.typographic.view.fit.background.FitBackgroundView;

import io.reactivex.Single;

public interface FitBackgroundShapeHelper {

  Single<Bitmap> getShapeBitmap(FitBackgroundView fitBackgroundView);
}
