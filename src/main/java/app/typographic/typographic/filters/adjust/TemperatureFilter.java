/*
 * Maps intensity onto GPUImage white-balance temperature through percentToValue. The bounds are 0
 * and 10000, which is twice MID_TEMPERATURE, so 5000 sits exactly midway between them.
 */
package app.typographic.typographic.filters.adjust;

import app.typographic.typographic.utils.MathUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

public class TemperatureFilter extends GPUImageWhiteBalanceFilter implements IAdjustFilter {
    private static final float MID_TEMPERATURE = 5000;

    @Override
    public void setIntensity(float intensity) {
        final float temperature = MathUtils.percentToValue(intensity, 0f, MID_TEMPERATURE*2f);
        setTemperature(temperature);
    }
}
