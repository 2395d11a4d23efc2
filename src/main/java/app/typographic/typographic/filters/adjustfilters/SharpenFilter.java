/*
 * Sharpens or softens the image by passing the intensity through MathUtils.percentToValue with
 * bounds −3 and 3 as the library sharpness.
 */
package app.typographic.typographic.filters.adjustfilters;

import app.typographic.typographic.utils.MathUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

public class SharpenFilter extends GPUImageSharpenFilter implements IGlitchFilter {

    @Override
    public void setIntensity(float in) {
        setSharpness(MathUtils.percentToValue(in,-3.0f,3.0f));
    }
}
