/*
 * Handles the permission button. When the dialog has a host, it closes the dialog and has the
 * host's activity open the usage access settings with request code 12345. The host must be a
 * SplashListener, because it is cast to one.
 */
package app.dialog;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.listeners.SplashListener;

public class UsageAccessClickListener implements View.OnClickListener{
    public final PermissionDialog dialog;

    public UsageAccessClickListener(PermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.host != null) {
            dialog.dismiss();
            ((SplashListener) dialog.host).activity.startActivityForResult(
                    new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
                    12345
            );
        }
    }
}
