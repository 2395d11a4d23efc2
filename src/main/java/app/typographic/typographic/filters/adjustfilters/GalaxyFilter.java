/*
 * Swirls the image by angle (in − 50)·0.3/8: in 50 gives no twist, in 0 gives −1.875 and in 100
 * gives 1.875.
 */
package app.typographic.typographic.filters.adjustfilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;

public class GalaxyFilter extends GPUImageSwirlFilter implements IGlitchFilter {
    @Override
    public void setIntensity(float in) {
        setAngle((((in - 50f) * 0.3f) / 8f));
    }
}
