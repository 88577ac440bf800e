/*
 * Robolectric tests for setting, changing and recovering the unlock pattern. They use open,
 * started, unlocks and prefs from UnlockTest, and Patterns.draw to feed the Lock9View. confirm
 * draws any patterns given, types the answer and presses confirm. savePattern seeds pattern "1235"
 * with answer "blue" for the tests that begin from an existing pattern.
 */
package crystal.app.studio.applock;

import static crystal.app.studio.applock.UnlockTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.settings.PreferenceHolder;
import crystal.app.studio.applock.setting.Protection_Activity;

@RunWith(RobolectricTestRunner.class)
public class PatternSetupTest {
    @Before
    public void reset() {
        // Cleared before each test so that no PreferenceHolder instance carries over from an
        // earlier test.
        PreferenceHolder.instance = null;
    }

    static void confirm(Activity a, String answer, String... patterns) {
        for (String p : patterns) Patterns.draw(a.findViewById(R.id.lock_9_view), p);
        ((EditText) a.findViewById(R.id.answer)).setText(answer);
        a.findViewById(R.id.confirm).performClick();
    }

    static void savePattern() {
        prefs(true).edit().putString("password", "1235").putBoolean("is_password_set", true)
                .putString("recovery_answer", "blue").commit();
    }

    @Test
    public void firstSetupOpensStartAndUnlocksWithIt() {
        Activity set = open(PasswordSetActivity.class);
        confirm(set, "blue", "1235", "1235");
        assertEquals(Crystal_StartActivity.class.getName(), started(set));
        assertTrue(set.isFinishing());
        assertTrue(unlocks(PasswordActivity.class, "1235"));
        assertFalse(unlocks(PasswordActivity.class, "1478"));
    }

    @Test
    public void mismatchStartsOverAndEmptyAnswerIsRefused() {
        Activity set = open(PasswordSetActivity.class);
        for (String q : new String[] {"1235", "1478"}) Patterns.draw(set.findViewById(R.id.lock_9_view), q);
        assertEquals("Patterns do not match, start again", ShadowToast.getTextOfLatestToast());
        // After the mismatch reset, 1478 drawn twice is confirmed, but the blank answer trims to
        // empty and is refused, so nothing is saved yet.
        confirm(set, " ", "1478", "1478");
        assertEquals("Please answer the recovery question", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
        // No patterns are passed, so the 1478 confirmed earlier is reused and only the answer is
        // filled in.
        confirm(set, "blue");
        assertEquals("1478", prefs(true).getString("password", ""));
    }

    @Test
    public void changeFromProtectionFinishesAndReplacesOld() {
        savePattern();
        Activity p = open(Protection_Activity.class);
        p.findViewById(R.id.patternChangeLayout).performClick();
        assertEquals(PasswordSetActivity.class.getName(), started(p));
        ShadowActivity.IntentForResult change = shadowOf(p).getNextStartedActivityForResult();
        // Protection_Activity starts PasswordSetActivity with request code 3, and the same intent
        // builds the activity so its result can be routed back.
        assertEquals(3, change.requestCode);
        Activity set = Robolectric.buildActivity(PasswordSetActivity.class, change.intent).setup().get();
        confirm(set, "blue", "7415", "7415");
        assertTrue(set.isFinishing());
        // A change, unlike the first setup, opens no other screen, since is_password_set was
        // already true.
        assertNull(started(set));
        shadowOf(p).receiveResult(change.intent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        assertEquals("Password reset succeeded", ShadowToast.getTextOfLatestToast());
        assertFalse(unlocks(PasswordActivity.class, "1235"));
        assertTrue(unlocks(PasswordActivity.class, "7415"));
    }

    @Test
    public void forgotPatternNeedsTheRightAnswer() {
        savePattern();
        Activity a = open(PasswordActivity.class);
        a.findViewById(R.id.forgetPassword).performClick();
        assertEquals(PasswordRecoveryActivity.class.getName(), started(a));
        // Opened directly rather than from the started intent, because only the target class was
        // checked.
        Activity r = open(PasswordRecoveryActivity.class);
        confirm(r, " ");
        assertEquals("Please enter your answer", ShadowToast.getTextOfLatestToast());
        // "red" differs from "blue" even when case is ignored, so the screen stays open.
        confirm(r, "red");
        assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
        assertFalse(r.isFinishing());
        confirm(r, "blue");
        assertEquals(PasswordSetActivity.class.getName(), started(r));
        assertTrue(r.isFinishing());
    }
}
