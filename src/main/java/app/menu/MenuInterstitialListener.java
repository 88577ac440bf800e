package app.menu;

import com.google.android.gms.ads.AdListener;

import crystal.app.studio.applock.menu.Menu_Activity;

/**
 * Callback whose onAdFailedToLoad(int) is a no-op. The activity argument is not kept.
 */
public class MenuInterstitialListener extends AdListener {

    public MenuInterstitialListener(Menu_Activity activity) {
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }
}
