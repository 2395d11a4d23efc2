/*
 * Drives GPUImage's bulge distortion from one intensity. Radius and scale both follow it linearly,
 * and scale is always the negative of radius.
 */
package app.typographic.typographic.filters.adjustfilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;

public class BulgeFilter extends GPUImageBulgeDistortionFilter implements IGlitchFilter {
    @Override
    public void setIntensity(float intensity) {
        // Intensity 100 gives 0.75 to setRadius and -0.75 to setScale.
        setRadius(0.75f * intensity / 100.0f);
        setScale(-0.75f * intensity / 100.0f);
    }
}
