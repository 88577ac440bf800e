package crystal.app.studio.applock;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.facebook.ads.AdSettings;

import crystal.app.studio.applock.Services.AppCheckServices;

import app.listener.AlarmReceiver;
import app.listeners.DismissAndExitClickListener;
import app.listeners.OverlayPermissionClickListener;
import app.listeners.SplashListener;
import app.dialog.PermissionDialog;
import app.settings.PreferenceHolder;

import java.util.Locale;

/**
 * Entry screen that gets overlay and usage access, starts the lock service, then after a 1 s delay
 * routes to password setup or to the unlock screen.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this activity instance. It becomes 1 once overlay access is seen,
     * requested, or returned from with request code 1. Routing moves on only when it is 1, and
     * nothing here sets it back to 0.
     */
    public static int overlayPermitted;
    public Context appContext;
    public boolean isPasswordSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        setContentView(R.layout.activity_splash);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");

        PreferenceHolder.getInstance().initialize(appContext);

        // Set before any request is made, so a device that already has overlay access routes
        // straight through. Before API 23 the access comes with the install and canDrawOverlays
        // does not exist.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(SplashActivity.this)) {
            overlayPermitted = 1;
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {

                // On Xiaomi devices this opens the vendor permission editor for this package,
                // named by extra_pkgname. The dialog cannot be cancelled, so the only way on is
                // through settings. Request code 1 makes onActivityResult set the flag.
                if ("xiaomi".equals(Build.MANUFACTURER.toLowerCase(Locale.ROOT))) {
                    final Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    intent.putExtra("extra_pkgname", getPackageName());


                    AlertDialog.Builder myAlertBuilder = new AlertDialog.Builder(SplashActivity.this);
                    myAlertBuilder.setTitle("Please Enable the additional permissions");
                    myAlertBuilder.setMessage("You will not receive notifications while the app is in background if you disable these permissions");
                    myAlertBuilder.setPositiveButton("Go to Settings", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivityForResult(intent, 1);
                        }
                    }); // define a listener
                    myAlertBuilder.setIcon(android.R.drawable.ic_dialog_info);
                    myAlertBuilder.setCancelable(false);
                    myAlertBuilder.show();
                } else {
                    // Request code 0 only re-runs checkPermissions on return. The flag is set
                    // here, as soon as the settings screen is launched.
                    startActivityForResult(new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName())), 0);
                    overlayPermitted = 1;
                }
            }
        }
        // Runs straight after a settings screen is launched, so a permission dialog can show
        // before the user comes back. onActivityResult runs it again.
        checkPermissions();
    }

    /**
     * Gates are checked in order: overlay access, then usage access, then the service starts. On
     * API 30 and above only the dialog whose OK dismisses and exits is shown, so
     * startServiceAndRoute is never reached there.
     */
    public void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final Dialog dialog = new Dialog(SplashActivity.this);
            dialog.setContentView(R.layout.denied_dialog_sdk26);
            dialog.setTitle(getString(R.string.oops));
            TextView text = dialog.findViewById(R.id.ok_txt);
            dialog.setCancelable(false);
            text.setOnClickListener(new DismissAndExitClickListener(SplashActivity.this, dialog));
            dialog.show();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                OverlayPermissionDialog overlayPermissionDialog = new OverlayPermissionDialog();
                overlayPermissionDialog.show(getSupportFragmentManager(), "Overlay Permission");
            } else {
                if (!hasUsageStatsPermission()) {
                    PermissionDialog permissionDialog = new PermissionDialog(SplashActivity.this);
                    permissionDialog.show();
                    permissionDialog.host = new SplashListener(SplashActivity.this);
                } else {
                    startServiceAndRoute();
                }
            }
        } else {
            if (!hasUsageStatsPermission()) {
                PermissionDialog permissionDialog = new PermissionDialog(SplashActivity.this);
                permissionDialog.show();
                permissionDialog.host = new SplashListener(SplashActivity.this);
            } else {
                startServiceAndRoute();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-checks on every return from a settings screen, whatever the result code.
        checkPermissions();
        if (requestCode == 1) {
            overlayPermitted = 1;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Asks for overlay access; its button opens the overlay settings for this package, and the
     * result comes back here under request code 1234.
     */
    public static class OverlayPermissionDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            setCancelable(false);
            return new AlertDialog.Builder(requireActivity())
                    .setTitle("Overlay permission")
                    .setMessage("Allow the app to draw over other apps so that it can cover locked apps.")
                    .setPositiveButton("Go to Settings", null)
                    .create();
        }

        @Override
        public void onStart() {
            super.onStart();
            // Set on the shown button rather than the builder, whose buttons dismiss the dialog
            // and so remove this fragment before the result can reach it.
            ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new OverlayPermissionClickListener(OverlayPermissionDialog.this)
                                    .onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
                        }
                    });
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The splash's own onActivityResult, which passed this on, checks the permissions
            // again after it; this dialog only has to go.
            if (requestCode == 1234) {
                dismiss();
            }
        }
    }

    /**
     * Usage access is an app op, not a runtime permission. Any mode other than MODE_ALLOWED,
     * including MODE_DEFAULT, counts as not granted.
     */
    public final boolean hasUsageStatsPermission() {     //return true if usage access permission is given, else return false
        AppOpsManager appOps = (AppOpsManager)getSystemService(Context.APP_OPS_SERVICE);    //get the instance of AppOpsManager from system services
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,   //check the usage stats permission
                Process.myUid(), getPackageName()); //for my current process and my current app package
        return (mode == AppOpsManager.MODE_ALLOWED);    //return the result of call
    }


    public void startServiceAndRoute() {     //start the app check service
        startService(new Intent(SplashActivity.this, AppCheckServices.class));

        try {
            AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE); //get the alarm manager
            Intent intent1 = new Intent(appContext, AlarmReceiver.class);   //create an intent
            // The same request code 999 and intent give a matching PendingIntent, so cancel
            // removes the alarm from an earlier launch before setRepeating adds one. Only one
            // alarm stays armed.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext,999,intent1,0); //create a pendingintent
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent); //cancel the previous intent created by this alarm manager
            }
            // 21600000 ms = 6 × 60 × 60 × 1000, so every 6 hours. The first trigger is now, and
            // RTC_WAKEUP wakes the device.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),  //repeating intent
                    21600000, pendingIntent);   // set repetition interval as every 6 hours and push that to pending intent

        } catch (Exception e) {
            e.printStackTrace();    //catch any other error
        }

        // The flag is read once here, before the delay.
        SharedPreferences preferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        isPasswordSet = preferences.getBoolean("is_password_set", false); //setting up whether there is a pattern or not



        // If overlayPermitted is not 1 when this runs, nothing happens and the splash stays on
        // screen.
        new Handler().postDelayed(new Runnable() {      //start handler after 1 sec
            @Override
            public void run() {
                boolean isPatternHidden = PreferenceHolder.getInstance().preferences.getBoolean("lock_is_hide_line", false);
                //get the value of line hiding from shared prefs, false by default
                if (overlayPermitted == 1) {
                    overlayPermitted = 1;
                    Intent intent;
                    if (!isPasswordSet) {
                        intent = new Intent(SplashActivity.this,PasswordSetActivity.class);
                    } else {
                        if(isPatternHidden){
                            intent = new Intent(SplashActivity.this,PasswordActivityHidePattern.class);
                        }else {
                            intent = new Intent(SplashActivity.this,PasswordActivity.class);
                        }
                    }
                    startActivity(intent);
                    // finish takes the splash off the back stack, so Back from the next screen
                    // does not return here.
                    finish();
                }
            }
        },1000);
    }
}
