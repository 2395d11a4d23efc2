/*
 * Blends the image toward a flat white second input, mixed by an amount from percentToValue with
 * bounds 0 and 0.2.
 */
package app.typographic.typographic.filters.adjust;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import app.typographic.typographic.utils.MathUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter;

public class AlphaBlendFilter extends GPUImageAlphaBlendFilter implements IAdjustFilter {

    public AlphaBlendFilter() {
        // The constructor supplies a 1x1 white RGB_565 bitmap as the blend source. Any failure,
        // including allocation, is swallowed, and the filter is left without that bitmap.
        try {
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            setBitmap(bitmap);
        } catch (Throwable e) {
        }
    }

    @Override
    public void setIntensity(float intensity) {
        float value = MathUtils.percentToValue(intensity, 0f, 0.2f);
        setMix(value);
    }
}
