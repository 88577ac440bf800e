/*
 * Compares a finished unlock pattern with the stored password. On a match it closes the lock
 * dialog, and on a mismatch it shows a short toast.
 */
package app.listener;

import android.widget.Toast;

import com.takwolf.android.lock9.Lock9View;

import crystal.app.studio.applock.Services.AppCheckServices;

public class PatternCheckListener implements Lock9View.CallBack {

    public final AppCheckServices service;

    public PatternCheckListener(AppCheckServices service) {
        this.service = service;
    }

    @Override
    public void onFinish(String psw) {
        // The password is read from preferences on every attempt, so a newly saved pattern takes
        // effect at once.
        if (psw.equals(service.lockedAppStore.getPassword(service.context))){
            service.lockDialog.dismiss();
        } else
            Toast.makeText(service.getApplicationContext(),
                "Wrong Pattern Try Again", Toast.LENGTH_SHORT).show();
    }
}
