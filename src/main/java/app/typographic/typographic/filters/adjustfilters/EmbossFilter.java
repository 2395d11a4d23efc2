package app.typographic.typographic.filters.adjustfilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;

public class EmbossFilter extends GPUImageEmbossFilter implements IGlitchFilter {

    @Override
    public void setIntensity(float in) {
        // Scales by 4/100, so in 50 gives 2.0 and in 100 gives 4.0.
        mo42685y(((in * 4f) / 100f));
    }
}
