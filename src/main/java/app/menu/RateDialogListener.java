/*
 * On each click, builds and shows the rate dialog and stores the dialog and its two text views on
 * the menu activity. Rate now opens the store page, and later dismisses the dialog and finishes
 * the activity. It then loads a banner ad into the dialog's ad container.
 */
package app.menu;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import crystal.app.studio.applock.R;
import crystal.app.studio.applock.menu.Menu_Activity;

public class RateDialogListener implements View.OnClickListener {
    public final Menu_Activity activity;

    public RateDialogListener(Menu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click creates a fresh Dialog and replaces the activity's reference, which
        // DismissRateListener later dismisses.
        activity.dialog = new Dialog(activity);
        //set content
        activity.dialog.setContentView(R.layout.rate_dialog);

        activity.rateNowText = (TextView) activity.dialog.findViewById(R.id.ratenow);
        activity.laterText = (TextView) activity.dialog.findViewById(R.id.later);

        activity.rateNowText.setOnClickListener(new MarketButtonListener(activity));

        activity.laterText.setOnClickListener(new DismissRateListener(activity));

        // The dialog is not cancelable, so the back key and outside taps cannot close it and only
        // its two options do.
        activity.dialog.setCancelable(false);
        activity.dialog.show();

        activity.adContainer = (RelativeLayout) activity.dialog.findViewById(R.id.adView);

        AdView recentAdView;
        AdRequest.Builder adRequestBuilder;
        recentAdView = new AdView(activity);
        recentAdView.setAdSize(AdSize.BANNER);
        recentAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adRequestBuilder = new AdRequest.Builder();
        // The banner starts loading before it is placed in the container.
        recentAdView.loadAd(adRequestBuilder.build());

        // Clearing the container first means it holds only the newly created banner.
        if(activity.adContainer != null){
            activity.adContainer.removeAllViews();
        }
        activity.adContainer.addView(recentAdView);
    }
}
