package app.menu;

import android.util.Log;

import c.b.b.a.a.c_2;

import crystal.app.studio.applock.menu.Menu_Activity;

/**
 * Logs only from s(int) and D(). The other callbacks are no-ops.
 */
public class MenuAdLogger extends c_2 {

    public MenuAdLogger(Menu_Activity activity) {

    }

    @Override
    public void s(int i) {
        // The int argument is appended to the log line as received.
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + i);
    }

    @Override
    public void r() {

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
}
