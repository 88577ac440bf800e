/*
 * Click handler that dismisses the start activity's rateDialog, read at click time, and then
 * finishes that activity.
 */
package app.listeners;

import android.view.View;

import crystal.app.studio.applock.Crystal_StartActivity;

public class DismissAndFinishListener implements View.OnClickListener{
    public final Crystal_StartActivity activity;

    public DismissAndFinishListener(Crystal_StartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
    }
}
