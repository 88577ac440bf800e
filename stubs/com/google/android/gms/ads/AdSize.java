// Stand-in for the Google Mobile Ads AdSize: only the 320x50 banner.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();

    /**
     * The library's AdSize also has a public width-and-height constructor.
     */
    private AdSize() {
    }
}
