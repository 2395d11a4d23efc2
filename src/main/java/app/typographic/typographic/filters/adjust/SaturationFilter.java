/*
 * Adapts GPUImage's saturation filter to the intensity contract. The intensity passes through
 * percentToValue with bounds 0 and 2 before it reaches setSaturation.
 */
package app.typographic.typographic.filters.adjust;

import app.typographic.typographic.utils.MathUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

public class SaturationFilter extends GPUImageSaturationFilter implements IAdjustFilter {
    @Override
    public void setIntensity(float intensity) {
        float saturation = MathUtils.percentToValue(intensity, 0f, 2f);
        setSaturation(saturation);
    }
}
