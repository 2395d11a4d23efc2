// Stand-in for Google Mobile Ads' AdRequest: an empty ad request; ads never load here.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
