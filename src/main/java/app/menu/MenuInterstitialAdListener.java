/*
 * Implements every interstitial callback of the com.facebook.ads library with an empty body, so
 * registering this listener reacts to no ad event. The activity argument is not kept.
 */
package app.menu;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import crystal.app.studio.applock.menu.Menu_Activity;

public class MenuInterstitialAdListener implements InterstitialAdListener {

    public MenuInterstitialAdListener(Menu_Activity activity) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
