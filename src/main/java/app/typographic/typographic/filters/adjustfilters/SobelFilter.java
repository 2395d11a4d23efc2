/*
 * Draws edges with line size in·5/100, so in 100 gives 5 and in 20 gives 1.
 */
package app.typographic.typographic.filters.adjustfilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;

public class SobelFilter extends GPUImageSobelEdgeDetectionFilter implements IGlitchFilter {

    @Override
    public void setIntensity(float in) {
        setLineSize(((in * 5) / 100));
    }
}
