package app.typographic.typographic.filters.adjustfilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;

public class PixelFilter extends GPUImagePixelationFilter implements IGlitchFilter {

    @Override
    public void setIntensity(float in) {
        // Intensity is used as the pixel size without scaling.
        setPixel((in));
    }

    // Pixel size is always computed against a fixed 1080x1920 output.
    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(1080,1920);
    }
}
