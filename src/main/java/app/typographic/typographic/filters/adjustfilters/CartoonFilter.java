package app.typographic.typographic.filters.adjustfilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

public class CartoonFilter extends GPUImageToonFilter implements IGlitchFilter {
    @Override
    public void setIntensity(float intensity) {
        // Intensity 100 gives 0.6 to mo42667y; mo42666x always receives 10.
        float quantizationLevels = intensity * 0.6f / 100.0f;
        mo42667y(quantizationLevels);
        mo42666x(10);
    }
}
