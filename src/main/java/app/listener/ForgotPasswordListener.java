/*
 * Click handler that starts password recovery from the service and closes the lock dialog
 * afterwards.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import crystal.app.studio.applock.PasswordRecoveryActivity;
import crystal.app.studio.applock.Services.AppCheckServices;

public class ForgotPasswordListener implements View.OnClickListener {
    public final AppCheckServices service;

    public ForgotPasswordListener(AppCheckServices service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(service, PasswordRecoveryActivity.class);
        // The new-task flag is required because the activity is launched from a Service context
        // rather than from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
        service.lockDialog.dismiss();
    }
}
