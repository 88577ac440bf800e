package app.menu;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import crystal.app.studio.applock.menu.Menu_Activity;

/**
 * Logs only from onAdFailedToLoad(int) and onAdLoaded(). The other callbacks are no-ops.
 */
public class MenuAdLogger extends AdListener {

    public MenuAdLogger(Menu_Activity activity) {

    }

    @Override
    public void onAdFailedToLoad(int i) {
        // The int argument is appended to the log line as received.
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + i);
    }

    @Override
    public void onAdLeftApplication() {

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
}
