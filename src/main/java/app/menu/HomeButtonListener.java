/*
 * Reads the interstitial from the menu activity's field at click time, so an ad that loaded after
 * this listener was attached is still used. The home screen starts whether or not the ad shows.
 */
package app.menu;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import crystal.app.studio.applock.HomeActivity;
import crystal.app.studio.applock.menu.Menu_Activity;

/**
 * Opens the home screen, then shows the AdMob interstitial only when it exists and has loaded.
 */
public class HomeButtonListener implements View.OnClickListener {
    public final Menu_Activity activity;

    public HomeButtonListener(Menu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.startActivity(
                new Intent(activity, HomeActivity.class)
        );

        // The null check comes first so isLoaded is never called on a missing ad. An ad that has
        // not loaded yet is only logged, not retried.
        if (activity.adMobInterstitialAd != null && activity.adMobInterstitialAd.isLoaded()) {
            activity.adMobInterstitialAd.show();
        } else {
            Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
        }
    }
}
