package app.listeners;

import android.util.Log;

import crystal.app.studio.applock.PasswordActivityHidePattern;

/**
 * Same behaviour as PasswordInterstitialCallback: only D and s log, and the activity argument is
 * dropped.
 */
public class PatternPasswordInterstitialCallback extends c.b.b.a.a.c_2 {
    public PatternPasswordInterstitialCallback(PasswordActivityHidePattern activity) {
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
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + errorCode);
    }
}
