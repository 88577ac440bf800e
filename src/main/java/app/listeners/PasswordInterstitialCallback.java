package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import crystal.app.studio.applock.PasswordActivity;

/**
 * Only onAdLoaded and onAdFailedToLoad log anything. The other callbacks are empty, and the
 * activity argument is not kept.
 */
public class PasswordInterstitialCallback extends AdListener {
    public PasswordInterstitialCallback(PasswordActivity activity) {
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
        // The error code is appended so the failure reason can be seen in the log.
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + errorCode);
    }
}
