package app.menu;

import c.b.b.a.a.c_2;

import crystal.app.studio.applock.menu.Menu_Activity;

/**
 * Callback whose s(int) is a no-op. The activity argument is not kept.
 */
public class MenuInterstitialListener extends c_2 {

    public MenuInterstitialListener(Menu_Activity activity) {
    }

    @Override
    public void s(int i) {

    }
}
