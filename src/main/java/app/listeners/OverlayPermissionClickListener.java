package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import crystal.app.studio.applock.SplashActivity;

public class OverlayPermissionClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity.OverlayPermissionDialog fragment;

    public OverlayPermissionClickListener(SplashActivity.OverlayPermissionDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package: URI makes the overlay settings screen open directly on this app's own
        // entry.
        String packageUri = "package:" + fragment.getActivity().getPackageName();
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(packageUri));
        // Start the settings screen for a result through the fragment's host
        Object host = fragment.getHost();
        // The host is null when the fragment is not attached, so starting the screen without a
        // host fails fast.
        if (host == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        // The result comes back to the fragment under request code 1234, and the handler must
        // check that same code.
        fragment.startActivityForResult(intent, 1234);
    }
}
