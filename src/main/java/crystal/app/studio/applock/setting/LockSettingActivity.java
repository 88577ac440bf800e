/*
 * Settings screen that links to the protection screen and carries two ads. onCreate wires the back
 * arrow and the protection row, then starts loading a native ad whose listener, NativeAdBinder,
 * gets this activity. onResume builds a fresh interstitial each time the screen comes to the
 * front. Tapping the protection row opens Protection_Activity and shows the interstitial only if
 * it has loaded by then, otherwise it just logs.
 */
package crystal.app.studio.applock.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import crystal.app.studio.applock.R;

import app.ads.setting.InterstitialListener;
import app.ads.setting.NativeAdBinder;

public class LockSettingActivity extends Activity implements View.OnClickListener {

    public NativeAd nativeAd;
    public NativeAdLayout nativeAdContainer;
    public LinearLayout adLayout;
    public RelativeLayout protectionLayout;

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the back arrow through onBackPressed so both ways out behave the same.
                onBackPressed();
            }
        });
        protectionLayout = (RelativeLayout) findViewById(R.id.protectionLayout);
        protectionLayout.setOnClickListener(this);
        nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");
        NativeAdListener nativeAdListener = new NativeAdBinder(this);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Create the InterstitialAd and set the adUnitId.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new InterstitialListener(this));
    }

    @Override
    public void onDestroy() {
        // Releases the native ad and so its listener, which holds this activity.
        nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.protectionLayout:
                startActivity(new Intent(this, Protection_Activity.class));
                // The protection screen is started before the ad is shown, so navigation happens
                // whether or not the ad is ready.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
                }
                break;
        }
    }
}
