/*
 * Covers the lock settings screens: the settings back button and protection row, the
 * Protection_Activity checkboxes that load from and write to the default preferences, and
 * PatternHint_Activity's save, followed through to the hint line on PasswordActivity. The helpers
 * open, started and prefs come from UnlockTest, and the preference holder is cleared before each
 * test.
 */
package crystal.app.studio.applock;

import static crystal.app.studio.applock.UnlockTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.settings.PreferenceHolder;
import crystal.app.studio.applock.setting.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void reset() {
        PreferenceHolder.instance = null;
    }

    @Test
    public void settingsBackAndProtectionRow() {
        Activity a = open(LockSettingActivity.class);
        a.findViewById(R.id.protectionLayout).performClick();
        assertEquals(Protection_Activity.class.getName(), started(a));
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void protectionCheckboxesLoadAndSave() {
        // Seeded true, so the hint box must load checked; hide line has no stored value and loads
        // unchecked.
        prefs(false).edit().putBoolean("pattern_hint", true).commit();
        Activity a = open(Protection_Activity.class);
        CheckBox hint = a.findViewById(R.id.checkbox_show_hide_patternHint), hide = a.findViewById(R.id.checkbox_hidePattern);
        assertTrue(hint.isChecked());
        assertFalse(hide.isChecked());
        // One click each flips both boxes, and each change is written at once, as the reads right
        // after show.
        hint.performClick();
        hide.performClick();
        assertFalse(prefs(false).getBoolean("pattern_hint", true));
        assertTrue(prefs(false).getBoolean("lock_is_hide_line", false));
        a.findViewById(R.id.setpatternHintlayout).performClick();
        assertEquals(PatternHint_Activity.class.getName(), started(a));
    }

    @Test
    public void savedHintShowsOnUnlockBlankRefused() {
        // The hint setting is unset here, so this click turns it on; without it the hint line
        // checked at the end would be GONE.
        open(Protection_Activity.class).findViewById(R.id.checkbox_show_hide_patternHint).performClick();
        Activity h = open(PatternHint_Activity.class);
        EditText text = h.findViewById(R.id.show_hidepatternHintET);
        // Whitespace alone counts as blank: it is refused with a toast and the screen stays open.
        text.setText("  ");
        h.findViewById(R.id.cv_showhidePatternHint).performClick();
        assertEquals("please enter pattern hint", ShadowToast.getTextOfLatestToast());
        assertFalse(h.isFinishing());
        text.setText("cat");
        h.findViewById(R.id.cv_showhidePatternHint).performClick();
        assertEquals("hint saved successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(h.isFinishing());
        assertEquals("cat", prefs(false).getString("pattert_hintET", ""));
        // The saved text then shows on the unlock screen with its Hint: prefix.
        TextView line = open(PasswordActivity.class).findViewById(R.id.hintext);
        assertEquals(View.VISIBLE, line.getVisibility());
        assertEquals("Hint: cat", line.getText().toString());
    }
}
