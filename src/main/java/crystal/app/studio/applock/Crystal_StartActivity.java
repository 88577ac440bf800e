/*
 * Start screen reached after a correct unlock: a start button that opens the menu, plus rate,
 * more-apps, privacy and share buttons that hand off to other apps through intents. A native ad is
 * requested once in onCreate, and onResume rebuilds the interstitial each time the screen returns.
 * The start button reads that interstitial, so it always sees the latest load state. Back does not
 * leave the screen; it opens a rate dialog with its own banner.
 */
package crystal.app.studio.applock;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import crystal.app.studio.applock.menu.Menu_Activity;

import app.listeners.NativeAdLoadListener;
import app.listeners.NoOpInterstitialAdListener;
import app.listeners.MarketLinkClickListener;
import app.listeners.DismissAndFinishListener;

public class Crystal_StartActivity extends Activity {
	/**
	 * Null until the first onResume, then replaced on every resume; only the start button reads
	 * it.
	 */
	public InterstitialAd interstitialAd;

	@Override
	public void onBackPressed() {
		// No call to super, so back never closes the activity directly; each press builds a new
		// dialog and a new banner.
		rateDialog = new Dialog(this);
		rateDialog.setContentView(R.layout.rate_dialog);
		rateNowText = (TextView) rateDialog.findViewById(R.id.ratenow);
		laterText = (TextView) rateDialog.findViewById(R.id.later);
		// Both listeners get this activity, so they can act on it from inside the dialog.
		rateNowText.setOnClickListener(new MarketLinkClickListener(this));
		laterText.setOnClickListener(new DismissAndFinishListener(this));
		// Back presses and outside touches are ignored, so the dialog is left only through its two
		// text choices.
		rateDialog.setCancelable(false);
		rateDialog.show();
		adContainer = (RelativeLayout) rateDialog.findViewById(R.id.adView);
		AdView mAdView = new AdView(this);
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		mAdView.loadAd(adRequestBuilder.build());
		if (adContainer != null) {
			// Clears any earlier child so only the new banner sits in the dialog's container.
			adContainer.removeAllViews();
		}
		adContainer.addView(mAdView);
	}

	public ImageView startButton, rateButton, moreButton, shareButton, policyButton;
	public TextView rateNowText, laterText;
	/**
	 * Replaced on each back press; the field holds only the most recent dialog.
	 */
	public Dialog rateDialog;
	public RelativeLayout adContainer;

	public LinearLayout adLayout;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.crystal_start);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		moreButton = (ImageView) findViewById(R.id.more);
		rateButton = (ImageView) findViewById(R.id.rate);
		shareButton = (ImageView) findViewById(R.id.share);
		policyButton = (ImageView) findViewById(R.id.policy);

		// Instantiate a NativeAd object.
		nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID_NATIVE");
		// The listener gets this activity, so it can reach the activity's views and fields once
		// the ad loads.
		NativeAdLoadListener nativeAdListener = new NativeAdLoadListener(this);
		NativeAd.NativeLoadAdConfig loadAdConfig =  nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();
		nativeAd.loadAd(loadAdConfig);

		startButton = (ImageView) findViewById(R.id.start);


		startButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The menu is started first and this activity is not finished, so back from the
				// menu returns here.
				Intent i = new Intent(Crystal_StartActivity.this, Menu_Activity.class);
				startActivity(i);
				// The ad is shown only when it exists, has loaded and is still valid; otherwise
				// navigation goes ahead with no ad.
				if (interstitialAd != null && interstitialAd.isAdLoaded()) {
					if (!interstitialAd.isAdInvalidated()) {
						interstitialAd.show();
					}
				}
			}
		});

		// rate us
		rateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String url = "market://details?id=" + getPackageName();
				openLink(url);
			}
		});

		// More apps
		moreButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A web URL, so any app that handles ACTION_VIEW for it can open it.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri
						.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));

				startActivity(intent);

			}
		});

		// Privacy policy
		policyButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri
						.parse("https://developer-site.example/privacy-policy"));
				startActivity(intent);

			}
		});

		// Share app function
		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Sends the subject and a Play Store web link built from this package name; the
				// chooser asks the user for a target each time.
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(
						Intent.EXTRA_SUBJECT,
						"APP NAME (Open it in Google Play Store to Download the Application)");
				share.putExtra(Intent.EXTRA_TEXT,
						"https://play.google.com/store/apps/details?id=" + getPackageName());

				startActivity(Intent.createChooser(share, "Share via"));

			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();
		// A fresh interstitial is created and loaded on every resume, replacing the previous one,
		// which is destroyed first, so the start button checks the latest load state.
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID_INTERSTITIAL");
		// Create listeners for the Interstitial Ad
		NoOpInterstitialAdListener interstitialAdListener = new NoOpInterstitialAdListener(this);
		InterstitialAd.InterstitialLoadAdConfig loadAdConfig=interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
		interstitialAd.loadAd(loadAdConfig);
	}

	/**
	 * Method of open link such as market link
	 *
	 * @param link request link text for open
	 */
	public void openLink(String link) {
		Uri url = Uri.parse(link);
		Intent intent = new Intent(Intent.ACTION_VIEW, url);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Assigned in onCreate and kept as a field so the ad object stays referenced while it loads.
	 */
	public NativeAd nativeAd;
	public NativeAdLayout nativeAdLayout;

}
