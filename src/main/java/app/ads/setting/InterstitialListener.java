/*
 * Handles interstitial ad callbacks from the Google Mobile Ads AdListener; only load success and
 * load failure do anything, each writing an error-level log line.
 */
package app.ads.setting;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import crystal.app.studio.applock.setting.LockSettingActivity;

public class InterstitialListener extends AdListener {

    /**
     * The activity argument is accepted but not kept.
     */
    public InterstitialListener(LockSettingActivity activity) {
        
    }

    @Override
    public void onAdClosed() {
        
    }

    @Override
    public void onAdLoaded() {
        Log.e("TAG Admob", "The interstitial loaded.");
    }

    @Override
    public void onAdOpened() {
        
    }

    @Override
    public void onAdLeftApplication() {
        
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // The integer is the failure code the SDK passes, appended to the message.
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + i);
    }
}
