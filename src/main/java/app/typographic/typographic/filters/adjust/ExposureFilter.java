/*
 * Adapts GPUImage's exposure filter to the intensity contract. The intensity passes through
 * percentToValue with bounds -1 and 1 before it reaches setExposure.
 */
package app.typographic.typographic.filters.adjust;

import app.typographic.typographic.utils.MathUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;

public class ExposureFilter extends GPUImageExposureFilter implements IAdjustFilter {
    @Override
    public void setIntensity(float intensity) {
        float exposure = MathUtils.percentToValue(intensity, -1f, 1f);
        setExposure(exposure);
    }
}
