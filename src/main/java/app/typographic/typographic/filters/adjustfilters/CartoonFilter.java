/*
 * Maps intensity onto GPUImage's toon filter. The threshold follows intensity linearly, and
 * quantization stays fixed.
 */
package app.typographic.typographic.filters.adjustfilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

public class CartoonFilter extends GPUImageToonFilter implements IGlitchFilter {
    @Override
    public void setIntensity(float intensity) {
        // Intensity 100 gives 0.6 to setThreshold; setQuantizationLevels always receives 10.
        float quantizationLevels = intensity * 0.6f / 100.0f;
        setThreshold(quantizationLevels);
        setQuantizationLevels(10);
    }
}
