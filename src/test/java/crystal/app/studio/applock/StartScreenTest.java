/*
 * Checks Crystal_StartActivity's buttons: each click is read back as the next started intent,
 * covering the menu, store, developer page, privacy policy and share chooser targets. Back then
 * shows a rate dialog whose later button closes the screen. A second test makes unresolved intents
 * fail, so the rate button takes its no-store branch and toasts.
 */
package crystal.app.studio.applock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import crystal.app.studio.applock.menu.Menu_Activity;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    static final String STORE = "play.google.com/store/apps/";
    /**
     * JUnit makes a new instance for each test method, so every test gets a freshly set up
     * activity.
     */
    Activity a = Robolectric.buildActivity(Crystal_StartActivity.class).setup().get();

    Intent click(int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenTargetsAndBackAsksToRate() {
        // The native ad stub completes its load at once, so ad content is expected in the
        // container right after setup.
        assertTrue(((ViewGroup) a.findViewById(R.id.native_ad_container)).getChildCount() > 0);
        assertEquals(Menu_Activity.class.getName(), click(R.id.start).getComponent().getClassName());
        assertEquals("market://details?id=" + a.getPackageName(), click(R.id.rate).getDataString());
        assertEquals("https://" + STORE + "developer?id=Example+Developer", click(R.id.more).getDataString());
        assertEquals("https://developer-site.example/privacy-policy", click(R.id.policy).getDataString());
        Intent share = click(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share text sits in the inner intent that the chooser carries under EXTRA_INTENT.
        assertEquals("https://" + STORE + "details?id=" + a.getPackageName(),
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.later).performClick();
        assertFalse(d.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void rateWithoutStoreShowsToast() {
        // With checkActivities on, starting an intent that nothing resolves throws, as on a device
        // without the store.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.rate);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
