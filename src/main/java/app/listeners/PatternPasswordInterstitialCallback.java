package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import crystal.app.studio.applock.PasswordActivityHidePattern;

/**
 * Same behaviour as PasswordInterstitialCallback: only onAdLoaded and onAdFailedToLoad log, and
 * the activity argument is dropped.
 */
public class PatternPasswordInterstitialCallback extends AdListener {
    public PatternPasswordInterstitialCallback(PasswordActivityHidePattern activity) {
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLoaded() {
        // Code to be executed when an ad finishes loading.
        Log.e("TAG Admob", "The interstitial loaded.");
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + errorCode);
    }
}
