/*
 * Tests the two unlock screens and holds helpers that SettingsTest also imports: prefs picks
 * MyPreferences or the default preferences, open builds an activity through setup, and started
 * gives the next started activity's class or null. unlocks draws a pattern on a fresh screen and
 * asserts one of two outcomes: a match starts Crystal_StartActivity and finishes, a miss toasts
 * and stays open. hint stores the hint flag and text, then opens a screen.
 */
package crystal.app.studio.applock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import app.settings.PreferenceHolder;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    @Before
    public void reset() {
        PreferenceHolder.instance = null;
    }

    static SharedPreferences prefs(boolean main) {
        Context c = RuntimeEnvironment.getApplication();
        return main ? c.getSharedPreferences("MyPreferences", 0) : PreferenceManager.getDefaultSharedPreferences(c);
    }

    static Activity open(Class<? extends Activity> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Returns whether the pattern unlocked, after asserting that the finishing state agrees with
     * that result.
     */
    static boolean unlocks(Class<? extends Activity> screen, String p) {
        Activity a = open(screen);
        Patterns.draw(a.findViewById(R.id.lock_9_view), p);
        String next = started(a);
        // With no started activity, the attempt must have failed with the wrong-pattern toast.
        if (next == null) assertEquals("Wrong Pattern Try Again", ShadowToast.getTextOfLatestToast());
        else assertEquals(Crystal_StartActivity.class.getName(), next);
        assertEquals(next != null, a.isFinishing());
        return next != null;
    }

    static Activity hint(Class<? extends Activity> c, boolean on, String hint) {
        prefs(false).edit().putBoolean("pattern_hint", on).putString("pattert_hintET", hint).commit();
        return open(c);
    }

    @Test
    public void hidePatternScreenWorksTheSameWay() {
        // 1235 is the top row and then the centre cell; 1478, tried below, is the left column and
        // then the bottom middle, so it misses.
        prefs(true).edit().putString("password", "1235").commit();
        Activity a = hint(PasswordActivityHidePattern.class, true, "cat");
        assertEquals("Hint: cat", ((TextView) a.findViewById(R.id.hintext)).getText().toString());
        a.findViewById(R.id.forgetPassword).performClick();
        assertEquals(PasswordRecoveryActivity.class.getName(), started(a));
        assertFalse(unlocks(PasswordActivityHidePattern.class, "1478"));
        assertTrue(unlocks(PasswordActivityHidePattern.class, "1235"));
    }

    @Test
    public void hintLineIsGoneWhenOffOrEmpty() {
        // Hint off with text, and hint on with empty text, both remove the line as GONE rather
        // than INVISIBLE.
        assertEquals(View.GONE, hint(PasswordActivity.class, false, "cat").findViewById(R.id.hintext).getVisibility());
        assertEquals(View.GONE, hint(PasswordActivity.class, true, "").findViewById(R.id.hintext).getVisibility());
    }
}
