/*
 * Starts the browser screen from the menu, then passes the menu activity to the static
 * showInterstitial once the launch has been requested.
 */
package app.menu;

import android.content.Intent;
import android.view.View;

import crystal.app.studio.applock.menu.Browser_Activity;
import crystal.app.studio.applock.menu.Menu_Activity;

public class BrowserButtonListener implements View.OnClickListener {
    public final Menu_Activity activity;

    public BrowserButtonListener(Menu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.startActivity(
                new Intent(activity, Browser_Activity.class)
        );
        Menu_Activity.showInterstitial(activity);
    }
}
