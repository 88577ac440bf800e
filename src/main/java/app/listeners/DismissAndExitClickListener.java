/*
 * Click handler that finishes the SplashActivity it was given and then dismisses the given dialog;
 * both are fixed at construction, so one instance serves one dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import crystal.app.studio.applock.SplashActivity;

public class DismissAndExitClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final Dialog dialog;

    public DismissAndExitClickListener(SplashActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        dialog.dismiss();
    }
}
