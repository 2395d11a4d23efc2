package app.typographic.typographic.filters.adjustfilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;

public class EmbossFilter extends GPUImageEmbossFilter implements IGlitchFilter {

    /**
     * GPUImageEmbossFilter's own setIntensity has the same signature, so its onInitialized
     * resends the already scaled value through this override; onInitialized then resends this
     * unscaled value. The default 25 gives the library's default of 1.0.
     */
    private float intensity = 25f;

    @Override
    public void setIntensity(float in) {
        intensity = in;
        // Scales by 4/100, so in 50 gives 2.0 and in 100 gives 4.0.
        super.setIntensity(((in * 4f) / 100f));
    }

    @Override
    public void onInitialized() {
        final float in = intensity;
        super.onInitialized();
        setIntensity(in);
    }
}
