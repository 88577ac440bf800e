// Stand-in for the Audience Network SDK's InterstitialAd: no network; a load completes at once, show() does nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        loaded = true;
        if (config != null && config.listener != null) {
            config.listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Always false here; the SDK reports true once a loaded ad has expired.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    public boolean show() {
        // Always false, so callers see the ad as not shown.
        return false;
    }

    public void destroy() {
        loaded = false;
    }

    // Serves as both the builder and the built config.
    public static class InterstitialLoadAdConfig {
        private InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
