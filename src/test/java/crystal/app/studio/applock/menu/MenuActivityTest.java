/*
 * Checks the menu flow: the start screen opens Menu_Activity, whose buttons open home, lock
 * settings and the browser. The rate dialog's rate-now opens the store, or toasts once unresolved
 * intents fail, and later closes the menu. The browser test types addresses into the url field,
 * reads what the WebView shadow loaded, and presses back to walk its history until the activity
 * finishes.
 */
package crystal.app.studio.applock.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import crystal.app.studio.applock.Crystal_StartActivity;
import crystal.app.studio.applock.HomeActivity;
import crystal.app.studio.applock.R;
import crystal.app.studio.applock.setting.LockSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    /**
     * Clicks the button and returns the class of the activity it started; a click that starts
     * nothing ends in a NullPointerException here.
     */
    static String opened(Activity a, int button) {
        a.findViewById(button).performClick();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startOpensMenuWhoseButtonsOpenTheirScreens() {
        Activity start = Robolectric.buildActivity(Crystal_StartActivity.class).setup().get();
        assertEquals(Menu_Activity.class.getName(), opened(start, R.id.start));
        Activity menu = Robolectric.buildActivity(Menu_Activity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), opened(menu, R.id.home));
        assertEquals(LockSettingActivity.class.getName(), opened(menu, R.id.settings));
        assertEquals(Browser_Activity.class.getName(), opened(menu, R.id.browser));
    }

    @Test
    public void rateDialogOpensStoreOrToastsAndLaterClosesMenu() {
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class).setup().get();
        menu.findViewById(R.id.rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ratenow).performClick();
        assertEquals("market://details?id=crystal.app.studio.applock",
                shadowOf(menu).getNextStartedActivity().getDataString());
        // From here unresolved intents throw, so the same button now takes the no-store branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        dialog.findViewById(R.id.ratenow).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.later).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void browserLoadsTypedAddressesAndBackWalksHistory() {
        Browser_Activity browser = Robolectric.buildActivity(Browser_Activity.class).setup().get();
        // The activity's webView field is read directly to reach its shadow.
        ShadowWebView web = shadowOf(browser.webView);
        EditText url = browser.findViewById(R.id.url);
        url.setText("example.com");
        browser.findViewById(R.id.go).performClick();
        assertEquals("https://example.com", web.getLastLoadedUrl());
        // ShadowWebView keeps no history on loadUrl: record each page as a real WebView would
        web.pushEntryToHistory(web.getLastLoadedUrl());
        // An address with a scheme is loaded as typed, trailing slash kept.
        url.setText("http://b.org/");
        browser.findViewById(R.id.go).performClick();
        assertEquals("http://b.org/", web.getLastLoadedUrl());
        web.pushEntryToHistory(web.getLastLoadedUrl());
        // A blank address loads nothing, so the last loaded URL stays the same.
        url.setText("  ");
        browser.findViewById(R.id.go).performClick();
        assertEquals("http://b.org/", web.getLastLoadedUrl());
        // With two pages recorded, back returns to the first and keeps the activity open; the next
        // back finishes it.
        browser.onBackPressed();
        assertEquals("https://example.com", browser.webView.getUrl());
        assertFalse(browser.isFinishing());
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }
}
