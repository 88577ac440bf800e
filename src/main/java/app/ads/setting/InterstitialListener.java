package app.ads.setting;

import android.util.Log;

import c.b.b.a.a.c_2;

import crystal.app.studio.applock.setting.LockSettingActivity;

/**
 * Every override here only logs or does nothing, so this class keeps no ad state.
 */
public class InterstitialListener extends c_2 {

    public InterstitialListener(LockSettingActivity activity) {
        
    }

    @Override
    public void B() {
        
    }

    @Override
    public void D() {
        Log.e("TAG Admob", "The interstitial loaded.");
    }

    @Override
    public void G() {
        
    }

    @Override
    public void r() {
        
    }

    @Override
    public void s(int i) {
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + i);
    }
}
