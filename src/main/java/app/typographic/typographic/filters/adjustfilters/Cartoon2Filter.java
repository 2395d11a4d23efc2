/*
 * Maps intensity onto GPUImage's smooth toon filter. Only the threshold follows intensity,
 * linearly, so 50 gives 0.3 and 0 gives 0.
 */
package app.typographic.typographic.filters.adjustfilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;

public class Cartoon2Filter extends GPUImageSmoothToonFilter implements IGlitchFilter {
    @Override
    public void setIntensity(float intensity) {
        // setQuantizationLevels always receives 25; intensity 100 gives 0.6 to setThreshold.
        setQuantizationLevels(25);
        float threshold = intensity * 0.6f / 100.0f;
        setThreshold(threshold);
    }
}
