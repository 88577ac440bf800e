/*
 * Restarts AppCheckServices each time this broadcast arrives, so the lock service runs again after
 * being stopped.
 */
package app.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import crystal.app.studio.applock.Services.AppCheckServices;

/**
 * Armed by the splash every 6 hours; starts the lock service again in case it was stopped.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // If the service is already running, startService only delivers this intent to it again.
        context.startService(new Intent(context, AppCheckServices.class));
    }
}
