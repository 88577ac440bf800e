package app.listeners;

import android.util.Log;

import crystal.app.studio.applock.PasswordActivity;

/**
 * Only D and s log anything. The other callbacks are empty, and the activity argument is not kept.
 */
public class PasswordInterstitialCallback extends c.b.b.a.a.c_2 {
    public PasswordInterstitialCallback(PasswordActivity activity) {
    }

    @Override
    public void B() {

    }

    @Override
    public void D() {
        // Code to be executed when an ad finishes loading.
        Log.e("TAG Admob", "The interstitial loaded.");
    }

    @Override
    public void G() {
    }

    @Override
    public void r() {
    }

    @Override
    public void s(int errorCode) {
        // The error code is appended so the failure reason can be seen in the log.
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + errorCode);
    }
}
