/*
 * Checks SplashActivity's permission gate and routing. start() sets a faked SDK_INT (29 unless a
 * test lowers sdk), the overlay permission and the usage-stats app-op mode, then builds the
 * activity. With access missing, the activity asks for overlay or usage access. With both granted,
 * it starts AppCheckServices, sets a repeating alarm for AlarmReceiver and, after a delay, opens
 * the screen chosen by two stored flags. tearDown puts SDK_INT back to 35 after each test.
 */
package crystal.app.studio.applock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.dialog.PermissionDialog;
import app.listener.AlarmReceiver;
import app.settings.PreferenceHolder;
import crystal.app.studio.applock.Services.AppCheckServices;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherOnApi30AndAboveShowsDeniedDialogWhoseOkClosesTheApp() {
        // Built without start(), so it runs at the sandbox's own SDK level, which takes the API 30
        // and above path.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView ok = dialog.findViewById(R.id.ok_txt);
        ok.performClick();
        assertTrue(controller.get().isFinishing());
        assertEquals(false, dialog.isShowing());
    }

    @Before
    public void setUp() {
        PreferenceHolder.instance = null;
        // overlayPermitted is a static on SplashActivity, so it is zeroed to keep one test's
        // result from reaching the next.
        SplashActivity.overlayPermitted = 0;
    }

    @After
    public void tearDown() {
        // start() changes SDK_INT through reflection, and that change would outlive the test
        // without this reset.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    static String cls(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Level used by start(); 29 is below 30, so these tests take the older-API path unless a test
     * lowers it further.
     */
    int sdk = 29;

    SplashActivity start(boolean overlay, int usageMode) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        ShadowSettings.setCanDrawOverlays(overlay);
        // MODE_ALLOWED grants usage access and MODE_IGNORED denies it.
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), usageMode);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void olderApiWithoutOverlayAccessAsksForItAndRechecksOnReturn() {
        SplashActivity activity = start(false, AppOpsManager.MODE_IGNORED);
        shadowOf(activity).getNextStartedActivity(); // onCreate's own request (code 0)
        // The overlay request is a DialogFragment under this tag; its positive button opens the
        // system overlay settings for this package.
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Overlay Permission");
        ((AlertDialog) fragment.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", started.getAction());
        assertEquals("package:crystal.app.studio.applock", started.getDataString());
        // Granting overlay and then delivering the result makes the activity check again; with
        // usage access still denied it shows exactly one PermissionDialog.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PermissionDialog).count());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void olderApiWithoutUsageAccessAsksForIt() {
        SplashActivity activity = start(true, AppOpsManager.MODE_IGNORED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog && dialog.isShowing());
        // The button starts usage-access settings for a result, so getNextStartedActivityForResult
        // is needed to see its request code.
        dialog.findViewById(R.id.btn_permission).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, started.intent.getAction());
        assertEquals(12345, started.requestCode);
    }

    /**
     * Sets the two flags that choose the next screen, runs the fully granted path, checks the
     * service start and the alarm, and returns the class of the screen started after the delay.
     */
    String route(boolean passwordSet, boolean hideLine) {
        app.getSharedPreferences("MyPreferences", 0).edit().putBoolean("is_password_set", passwordSet).commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("lock_is_hide_line", hideLine).commit();
        SplashActivity activity = start(true, AppOpsManager.MODE_ALLOWED);
        assertEquals(AppCheckServices.class.getName(), cls(shadowOf(app).getNextStartedService()));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // 21600000 ms = 6 × 60 × 60 × 1000, a six-hour repeat.
        assertEquals(21600000, alarm.interval);
        assertEquals(AlarmReceiver.class.getName(), cls(shadowOf(alarm.operation).getSavedIntent()));
        // Nothing is opened at once: the next screen waits for a delay, so the looper is advanced
        // one second before reading it.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return cls(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void olderApiWithBothAccessesStartsServiceArmsAlarmAndRoutes() {
        // With no password set the route is PasswordSetActivity whatever the hide flag; with a
        // password set the hide flag picks the hidden-pattern screen or the normal one.
        assertEquals(PasswordSetActivity.class.getName(), route(false, true));
        assertEquals(PasswordActivityHidePattern.class.getName(), route(true, true));
        assertEquals(PasswordActivity.class.getName(), route(true, false));
    }

    @Test
    public void beforeApi23OverlayAccessIsGivenAndTheSplashRoutes() {
        sdk = 22; // overlay access comes with the install; canDrawOverlays is not there to ask
        SplashActivity activity = start(false, AppOpsManager.MODE_ALLOWED);
        // Even with overlay denied the splash routes, to PasswordSetActivity since is_password_set
        // is not stored in this test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PasswordSetActivity.class.getName(), cls(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void alarmStartsTheService() throws Exception {
        start(true, AppOpsManager.MODE_ALLOWED);
        // Clearing the splash's own service start means a service found after the alarm fires came
        // from the alarm.
        shadowOf(app).clearStartedServices();
        // send() fires the alarm's pending intent as the alarm manager would; idling lets the
        // receiver run.
        shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppCheckServices.class.getName(), cls(shadowOf(app).getNextStartedService()));
    }
}
