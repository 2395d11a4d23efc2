/*
 * Adapts GPUImage's hue filter to the intensity contract. The intensity passes through
 * percentToValue with bounds 0 and 359 before it reaches setHue.
 */
package app.typographic.typographic.filters.adjust;

import app.typographic.typographic.utils.MathUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;

public class HueFilter extends GPUImageHueFilter implements IAdjustFilter {
    @Override
    public void setIntensity(float intensity) {
        float value = MathUtils.percentToValue(intensity, 0f, 359f);
        setHue(value);
    }
}
