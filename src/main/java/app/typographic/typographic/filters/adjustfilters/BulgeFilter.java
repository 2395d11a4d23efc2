package app.typographic.typographic.filters.adjustfilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;

public class BulgeFilter extends GPUImageBulgeDistortionFilter implements IGlitchFilter {
    @Override
    public void setIntensity(float intensity) {
        // Intensity 100 gives 0.75 to mo42669x and -0.75 to mo42670y.
        mo42669x(0.75f * intensity / 100.0f);
        mo42670y(-0.75f * intensity / 100.0f);
    }
}
