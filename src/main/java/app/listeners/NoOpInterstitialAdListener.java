/*
 * Interstitial ad listener whose every callback is empty, so loads, displays, dismissals, clicks
 * and errors are all ignored; the activity passed to the constructor is not kept.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import crystal.app.studio.applock.Crystal_StartActivity;

public class NoOpInterstitialAdListener implements InterstitialAdListener {
    public NoOpInterstitialAdListener(Crystal_StartActivity activity) {

    }

    @Override
    public void onLoggingImpression(Ad ad) { }

    @Override
    public void onAdClicked(Ad ad) { }

    @Override
    public void onInterstitialDisplayed(Ad ad) { }

    @Override
    public void onInterstitialDismissed(Ad ad) { }

    @Override
    public void onError(Ad ad, AdError adError) { }

    @Override
    public void onAdLoaded(Ad ad) { }
}
