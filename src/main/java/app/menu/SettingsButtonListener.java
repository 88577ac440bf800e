package app.menu;

import android.content.Intent;
import android.view.View;

import crystal.app.studio.applock.menu.Menu_Activity;
import crystal.app.studio.applock.setting.LockSettingActivity;

/**
 * Opens lock settings, then calls showInterstitial on this activity.
 */
public class SettingsButtonListener implements View.OnClickListener {
    public final Menu_Activity activity;

    public SettingsButtonListener(Menu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(
                new Intent(activity, LockSettingActivity.class)
        );
        Menu_Activity.showInterstitial(activity);
    }
}
