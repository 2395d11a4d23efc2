/*
 * Maps intensity onto GPUImage gamma, mirrored about 1.0. Subtracting the percentToValue result
 * from 2.0 turns 0.3 into 1.7 and 1.7 into 0.3.
 */
package app.typographic.typographic.filters.adjust;

import app.typographic.typographic.utils.MathUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;

public class GammaFilter extends GPUImageGammaFilter implements IAdjustFilter {
    @Override
    public void setIntensity(float intensity) {
        float gamma = 2.0f - MathUtils.percentToValue(intensity, 0.3f, 1.7f);
        setGamma(gamma);
    }
}
