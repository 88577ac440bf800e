/*
 * Sends a click to the browser activity's onBackPressed, the same handling that the system back
 * key triggers.
 */
package app.menu;

import android.view.View;

import crystal.app.studio.applock.menu.Browser_Activity;

public class BackClickListener implements View.OnClickListener {
    public final Browser_Activity activity;

    public BackClickListener(Browser_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
