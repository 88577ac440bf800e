/*
 * Handles the rate dialog's later option: it closes the dialog that RateDialogListener stored on
 * the menu activity, then finishes that activity.
 */
package app.menu;

import android.view.View;

import crystal.app.studio.applock.menu.Menu_Activity;

public class DismissRateListener implements View.OnClickListener {
    public final Menu_Activity activity;

    public DismissRateListener(Menu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.finish();
    }
}
