/*
 * Shows a native ad from the com.facebook.ads SDK inside LockSettingActivity once it has loaded.
 * The activity holds the requested NativeAd plus the container and layout fields, and this
 * listener reads and writes them directly. onAdLoaded inflates the ad layout into the container,
 * places the AdChoices view, copies the ad's text into the views and registers them for
 * interaction. The other callbacks do nothing.
 */
package app.ads.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import crystal.app.studio.applock.R;
import crystal.app.studio.applock.setting.LockSettingActivity;

import java.util.ArrayList;
import java.util.List;

public class NativeAdBinder implements NativeAdListener {
    /**
     * Shared state: onAdLoaded reads nativeAd from it and assigns its nativeAdContainer and
     * adLayout.
     */
    public final LockSettingActivity activity;

    public NativeAdBinder(LockSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = activity.nativeAd;
        // Only bind the ad this activity requested
        if(nativeAd == null || nativeAd != ad) {
            // A callback for any other ad returns before touching the activity's views.
            return;
        }
        // Drops any earlier view registration before registerViewForInteraction runs again at the
        // end.
        nativeAd.unregisterView();
        activity.nativeAdContainer = activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // With attachToRoot false, the container supplies layout params but does not adopt the
        // view, so the explicit addView below is the only attach.
        activity.adLayout = (LinearLayout) inflater.inflate(R.layout.fb_native_ad, activity.nativeAdContainer, false);
        activity.nativeAdContainer.addView(activity.adLayout);

        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.nativeAdContainer);
        // Emptied first so each load leaves exactly one options view, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = activity.adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adLayout.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE, unlike GONE, keeps the button's space so the layout does not shift.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button take taps; media and icon go in as their
        // own arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                activity.adLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
