/*
 * Uses the given AppCheckServices as the Context that launches the home-screen intent, then
 * consumes the Back event so the dialog does not also handle it.
 */
package app.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import crystal.app.studio.applock.Services.AppCheckServices;

/**
 * Back on the lock dialog leaves the locked app for the home screen and closes the dialog; other
 * keys are left to the dialog.
 */
public class KeyListener implements DialogInterface.OnKeyListener {
    public final AppCheckServices service;

    public KeyListener(AppCheckServices service) {
        this.service = service;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // FLAG_ACTIVITY_NEW_TASK is required because a service, not an activity, starts the home
        // screen.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(home);
        dialog.dismiss();
        return true;
    }
}
