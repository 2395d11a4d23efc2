package app.typographic.typographic.filters.adjust;

import app.typographic.typographic.utils.MathUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;

public class ShadowFilter extends GPUImageHighlightShadowFilter implements IAdjustFilter {
    @Override
    public void setIntensity(float intensity) {
        // Intensity goes through percentToValue with bounds 0 to 1 before reaching setShadows.
        float shadow = MathUtils.percentToValue(intensity, 0f, 1f);
        setShadows(shadow);
    }
}
