// Stand-in for Google Mobile Ads' LoadAdError: the error every load reports here, as no ad can be had.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The answer to a load of the given ad unit: no fill. */
    public static LoadAdError noFill(String adUnitId) {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show for " + adUnitId, "com.google.android.gms.ads");
    }
}
