/*
 * Serves a SplashActivity as PermissionDialog host, only storing the activity; it adds no methods.
 */
package app.listeners;

import app.dialog.PermissionDialog;

import crystal.app.studio.applock.SplashActivity;

public class SplashListener implements PermissionDialog.Host {
    public final SplashActivity activity;

    public SplashListener(SplashActivity activity)
    {
        this.activity = activity;
    }
}
