/*
 * Zoom-blurs the image with blur size in/100, so in 50 gives 0.5.
 */
package app.typographic.typographic.filters.adjustfilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageZoomBlurFilter;

public class SpeedFilter extends GPUImageZoomBlurFilter implements IGlitchFilter {

    @Override
    public void setIntensity(float in) {
        setBlurSize((in / 100));
    }
}
