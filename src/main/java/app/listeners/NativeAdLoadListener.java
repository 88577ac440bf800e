/*
 * Fills the start activity's native ad container once a native ad finishes loading. It works
 * entirely through fields on the activity: it checks that the loaded ad is still the activity's
 * nativeAd, inflates a layout into nativeAdLayout, keeps it in adLayout, fills its text views from
 * the ad and registers the title and call-to-action for clicks. The other callbacks do nothing, so
 * a failed load leaves the container as it was.
 */
package app.listeners;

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

import crystal.app.studio.applock.Crystal_StartActivity;
import crystal.app.studio.applock.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoadListener implements NativeAdListener {
    public final Crystal_StartActivity activity;

    public NativeAdLoadListener(Crystal_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Native ad is loaded and ready to be displayed
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            // Returns early when the activity's nativeAd is null or has been replaced by another
            // ad, so a late callback for an older ad does not fill the views.
            return;
        }
        // Unregister last ad
        activity.nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout = (NativeAdLayout) activity.findViewById(R.id.native_ad_container);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // Inflated with attachToRoot false so the result is the layout's own root, cast to
        // LinearLayout, which is then added to the container on the next line.
        activity.adLayout = (LinearLayout) layoutInflater.inflate(crystal.app.studio.applock.R.layout.fb_native_ad, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.adLayout);

        // Adding the AdOptionsView into the ad choices container
        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // Clearing first keeps a single options view in this container when loads repeat; the new
        // one is placed at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = (MediaView) activity.adLayout.findViewById(R.id.native_ad_icon);
        // These lookups run on adLayout, so each id must exist in the fb_native_ad layout; a
        // missing one yields null and the setText calls below throw.
        TextView nativeAdTitle = (TextView) activity.adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) activity.adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) activity.adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) activity.adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) activity.adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) activity.adLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout; its text is set
        // either way.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action are clickable; body, social context and sponsored
        // label are left out of the list.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        activity.nativeAd.registerViewForInteraction(
                activity.adLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
    }
}
