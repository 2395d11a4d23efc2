package app.typographic.typographic.filters.adjustfilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;

public class Cartoon2Filter extends GPUImageSmoothToonFilter implements IGlitchFilter {
    @Override
    public void setIntensity(float intensity) {
        // mo42727B always receives 25; intensity 100 gives 0.6 to mo42728C.
        mo42727B(25);
        float threshold = intensity * 0.6f / 100.0f;
        mo42728C(threshold);
    }
}
