/*
 * Adapts GPUImage's brightness filter to the intensity contract. The intensity passes through
 * percentToValue with bounds -0.25 and 0.25 before it reaches setBrightness.
 */
package app.typographic.typographic.filters.adjust;

import app.typographic.typographic.utils.MathUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

public class BrightnessFilter extends GPUImageBrightnessFilter implements IAdjustFilter {
    @Override
    public void setIntensity(float intensity) {
        float value = MathUtils.percentToValue(intensity, -0.25f, 0.25f);
        setBrightness(value);
    }
}
