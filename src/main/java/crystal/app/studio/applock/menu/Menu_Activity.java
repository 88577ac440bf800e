/*
 * Wires the four menu buttons to listener objects that each receive this activity. It then starts
 * loading two interstitials, from the com.facebook.ads and com.google.android.gms.ads packages,
 * plus a banner placed in the adView container. showInterstitial is static and takes the activity,
 * reading its interstitialAd field to decide whether to show anything.
 */
package crystal.app.studio.applock.menu;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.facebook.ads.InterstitialAd;

import crystal.app.studio.applock.R;

import app.menu.BrowserButtonListener;
import app.menu.HomeButtonListener;
import app.menu.MenuAdCallback;
import app.menu.MenuAdLogger;
import app.menu.MenuInterstitialAdListener;
import app.menu.MenuInterstitialListener;
import app.menu.RateDialogListener;
import app.menu.SettingsButtonListener;

/**
 * Menu opened from the start screen: home, settings, browser and rate, with a banner and two
 * interstitials.
 */
public class Menu_Activity extends Activity {
    public Dialog dialog;
    public TextView rateNowText, laterText;
    public RelativeLayout adContainer;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        findViewById(R.id.home).setOnClickListener(new HomeButtonListener(this));
        findViewById(R.id.settings).setOnClickListener(new SettingsButtonListener(this));
        findViewById(R.id.browser).setOnClickListener(new BrowserButtonListener(this));
        findViewById(R.id.rate).setOnClickListener(new RateDialogListener(this));

        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID_INTERSTITIAL");
        // Loading starts at creation; MenuInterstitialAdListener receives the outcome.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(new MenuInterstitialAdListener(this)).build());

        // A second interstitial from the com.google.android.gms.ads package loads on its own,
        // reporting to MenuInterstitialListener, and this method never shows it.
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        adMobInterstitialAd.setAdListener(new MenuInterstitialListener(this));
        adMobInterstitialAd.loadAd(new AdRequest.Builder().build());

        AdView bannerView = new AdView(this);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
        bannerView.setAdListener(new MenuAdLogger(this));
        // The banner's video events go to MenuAdCallback, while its ad events go to MenuAdLogger.
        bannerView.getVideoController().setVideoLifecycleCallbacks(new MenuAdCallback(this));
        ((RelativeLayout) findViewById(R.id.adView)).addView(bannerView);
        bannerView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial over the screen just opened, only when it has loaded and is still
     * valid.
     */
    public static void showInterstitial(Menu_Activity activity) {
        // The null check comes first, so a call made before onCreate has assigned the field
        // returns quietly instead of throwing.
        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()
                && !activity.interstitialAd.isAdInvalidated()) {
            activity.interstitialAd.show();
        }
    }
}
