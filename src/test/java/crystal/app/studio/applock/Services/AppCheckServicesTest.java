/*
 * Checks the foreground watch of AppCheckServices with com.a and com.b locked and the stored
 * pattern 123. The service's timer is cancelled, so tick drives one check by hand: it records a
 * usage entry for the front app, runs checkTask, then idles the main looper and returns the latest
 * dialog. The tests cover a single lock per visit with its hint, the dialog's pattern,
 * forgot-password and back actions, and relocking after an unlocked app.
 */
package crystal.app.studio.applock.Services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import app.prefs.LockedAppStore;
import app.settings.PreferenceHolder;
import crystal.app.studio.applock.*;

@RunWith(RobolectricTestRunner.class)
public class AppCheckServicesTest {
    Application app = RuntimeEnvironment.getApplication();
    AppCheckServices service;

    @Before
    public void setUp() {
        // Static state can outlive one test, so the holder and both app fields are cleared before
        // each test.
        PreferenceHolder.instance = null;
        AppCheckServices.previousApp = AppCheckServices.currentApp = "";
        // com.x, used below, is not in this list, so it stands for an unlocked app.
        new LockedAppStore().saveLockedApps(app, Arrays.asList("com.a", "com.b"));
        // The stored pattern 123 is the top row of the grid under Patterns' numbering.
        app.getSharedPreferences("MyPreferences", 0).edit().putString("password", "123").commit();
        service = Robolectric.buildService(AppCheckServices.class).create().get();
        // With the timer stopped, checkTask runs only when tick calls it, so each tick is exactly
        // one check.
        service.timer.cancel();
    }

    // One tick with `front` as the most recently used app.
    Dialog tick(String front, long time) {
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(0, ShadowUsageStatsManager.UsageStatsBuilder
                .newBuilder().setPackageName(front).setFirstTimeStamp(1).setLastTimeStamp(time).setLastTimeUsed(time).build());
        service.checkTask.run();
        // Idling runs anything the check posted to the main thread, so a dialog it showed is in
        // place before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    // false only for popup_unlock_hide_pattern
    static boolean lineVisible(Dialog d) {
        // Read by reflection from whichever lock layout the dialog inflated.
        return ReflectionHelpers.getField(d.findViewById(R.id.lock_9_view), "lineVisible");
    }

    @Test
    public void lockedAppInFrontShowsLockOnceWithHint() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pattern_hint", true).putString("pattert_hintET", "L").commit();
        // An unlocked app comes first, then com.b takes the front at a later time.
        tick("com.x", 40);
        Dialog dialog = tick("com.b", 50);
        assertTrue(dialog == service.lockDialog && dialog.isShowing() && lineVisible(dialog));
        TextView hint = dialog.findViewById(R.id.hintext);
        assertEquals("Hint: L", hint.getText().toString());
        assertTrue(hint.isShown());
        // A second check with com.b still in front must not open another lock, so the shown count
        // stays at 1.
        tick("com.b", 50);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void lockDialogActions() {
        // 1235 goes one cell past the stored 123, so it is refused with a toast and the dialog
        // stays; 123 then closes it.
        Dialog dialog = tick("com.a", 50);
        Patterns.draw(dialog.findViewById(R.id.lock_9_view), "1235");
        assertEquals("Wrong Pattern Try Again", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        Patterns.draw(dialog.findViewById(R.id.lock_9_view), "123");
        assertFalse(dialog.isShowing());

        // previousApp is cleared, as an unlocked app would do in the last test, so the next tick
        // locks com.a again for the next action.
        AppCheckServices.previousApp = "";
        dialog = tick("com.a", 50);
        // Started from a service context, the recovery screen needs FLAG_ACTIVITY_NEW_TASK, which
        // is asserted below.
        dialog.findViewById(R.id.forgetPassword).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PasswordRecoveryActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(dialog.isShowing());

        AppCheckServices.previousApp = "";
        dialog = tick("com.a", 50);
        // Back on the lock dialog sends the user to the home screen instead of into the locked
        // app.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        started = shadowOf(app).getNextStartedActivity();
        assertTrue(Intent.ACTION_MAIN.equals(started.getAction()) && started.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unlockedAppClearsPreviousSoReturningLocksAgain() {
        tick("com.a", 50);
        // Moving from locked com.a to unlocked com.x must reset previousApp to empty.
        tick("com.x", 60);
        assertEquals("", AppCheckServices.previousApp);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Hide line is turned on only now, so the dialog for the return visit uses the
        // hidden-pattern layout.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("lock_is_hide_line", true).commit();
        Dialog dialog = tick("com.a", 70);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(dialog.isShowing() && !lineVisible(dialog));
    }
}
