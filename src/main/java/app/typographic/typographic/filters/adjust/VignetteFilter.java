/*
 * Keeps the vignette centred at (0.5, 0.5) and moves both its start and its end from one
 * intensity. Each is a constant minus a percentToValue result.
 */
package app.typographic.typographic.filters.adjust;

import android.graphics.PointF;

import app.typographic.typographic.utils.MathUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

public class VignetteFilter extends GPUImageVignetteFilter implements IAdjustFilter {

    public VignetteFilter() {
        setVignetteCenter(new PointF(0.5f, 0.5f));
    }

    @Override
    public void setIntensity(float intensity) {
        final float percentToValue = MathUtils.percentToValue(intensity, 0.5f, 1f);
        // Results at the bounds 0.5 and 1 give a start of 1.0 and 0.5.
        setVignetteStart(1.5f - percentToValue);
        // Results at the bounds 0.8 and 1 give an end of 1.0 and 0.8.
        setVignetteEnd(1.8f - MathUtils.percentToValue(intensity, 0.8f, 1f));
    }
}
