/*
 * Click handler that has the start activity open this app's store page, a market details URI built
 * from the activity's package name.
 */
package app.listeners;

import android.view.View;

import crystal.app.studio.applock.Crystal_StartActivity;

public class MarketLinkClickListener implements View.OnClickListener {
    public final Crystal_StartActivity activity;

    public MarketLinkClickListener(Crystal_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openLink("market://details?id=" + activity.getPackageName());
    }
}
