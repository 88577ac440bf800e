/*
 * Opens the store details page for this app's own package through a market URI. It shows a long
 * toast instead when no installed app can handle that URI.
 */
package app.menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import crystal.app.studio.applock.menu.Menu_Activity;

public class MarketButtonListener implements View.OnClickListener {
    public final Menu_Activity activity;

    public MarketButtonListener(Menu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws ActivityNotFoundException when no activity resolves the intent, and
        // catching it keeps the click from ending the app.
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity,
                    "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
