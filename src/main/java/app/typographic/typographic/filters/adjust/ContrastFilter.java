/*
 * Adapts GPUImage's contrast filter to the intensity contract. The intensity passes through
 * percentToValue with bounds 0.5 and 1.5 before it reaches setContrast.
 */
package app.typographic.typographic.filters.adjust;

import app.typographic.typographic.utils.MathUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

public class ContrastFilter extends GPUImageContrastFilter implements IAdjustFilter {
    @Override
    public void setIntensity(float intensity) {
        float contrast = MathUtils.percentToValue(intensity, 0.5f, 1.5f);
        setContrast(contrast);
    }
}
