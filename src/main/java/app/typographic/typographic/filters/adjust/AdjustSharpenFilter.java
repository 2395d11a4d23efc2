/*
 * Adapts GPUImage's sharpen filter to the shared intensity contract. The intensity passes through
 * MathUtils.percentToValue with bounds -3 and 3 before it reaches setSharpness.
 */
package app.typographic.typographic.filters.adjust;

import app.typographic.typographic.utils.MathUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

public class AdjustSharpenFilter extends GPUImageSharpenFilter implements IAdjustFilter {
    @Override
    public void setIntensity(float intensity) {
        float sharp = MathUtils.percentToValue(intensity, -3f, 3f);
        setSharpness(sharp);
    }

}
