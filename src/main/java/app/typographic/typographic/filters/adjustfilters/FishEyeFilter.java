/*
 * Bulges the image with radius 0.008·in and scale 0.0075·in, so in 100 gives radius 0.8 and scale
 * 0.75.
 */
package app.typographic.typographic.filters.adjustfilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;

public class FishEyeFilter extends GPUImageBulgeDistortionFilter implements IGlitchFilter {

    @Override
    public void setIntensity(float in) {
        setRadius(0.8f * in / 100f);
        setScale(in * 0.75f / 100f);
    }
}
