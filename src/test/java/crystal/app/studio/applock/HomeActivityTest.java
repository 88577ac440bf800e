/*
 * Robolectric tests for HomeActivity. They register three launcher activities (com.a, com.b,
 * com.c) in the shadow PackageManager, start the activity, and then read and toggle the rows of
 * its appList view. The helpers list, shown and flip look up the ListView again on every call, so
 * after the drawer switches lists they still find the current view. Saved locks are checked
 * through LockedAppStore.
 */
package crystal.app.studio.applock;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.prefs.LockedAppStore;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    HomeActivity home;

    @Before
    public void start() {
        for (String p : new String[] {"com.a", "com.b", "com.c"}) {
            // Each fake app gets an activity named package + ".Main" with a MAIN/LAUNCHER filter,
            // which is what AppListFragment queries for. No label is set, so rows show the
            // activity name that flip searches for.
            ComponentName cn = new ComponentName(p, p + ".Main");
            IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
            f.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(cn);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(cn, f);
        }
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    ListView list() {
        // Runs pending main-looper work, such as fragment transactions, before the view is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView l = home.findViewById(R.id.appList);
        l.measure(0, 0); // a new fragment's list is not laid out by the paused looper
        l.layout(0, 0, 480, 2000);
        return l;
    }

    List<String> shown() {
        List<String> r = new ArrayList<>();
        // getCount covers all adapter items, not only laid-out rows, so shown sees every app that
        // passed the filter.
        for (int i = 0; i < list().getCount(); i++) {
            r.add(((ResolveInfo) list().getItemAtPosition(i)).activityInfo.packageName);
        }
        return r;
    }

    void flip(String pkg) {
        // Only laid-out children are searched, which is why list lays out a tall 2000-pixel area
        // that holds all three rows. An app that is not found fails the test with its package
        // name.
        for (int i = 0; i < list().getChildCount(); i++) {
            TextView name = list().getChildAt(i).findViewById(R.id.appName);
            if (name.getText().toString().equals(pkg + ".Main")) {
                list().getChildAt(i).findViewById(R.id.lockSwitch).performClick();
                return;
            }
        }
        fail(pkg);
    }

    @Test
    public void listsAppsAndSwitchesSaveLocks() {
        assertEquals("All Applications", home.getSupportActionBar().getTitle());
        assertTrue(shown().containsAll(asList("com.a", "com.b", "com.c")));
        flip("com.a");
        flip("com.c");
        // The stored order follows the order of the clicks, because the switch handler appends
        // each newly checked package at the end.
        assertEquals(asList("com.a", "com.c"), new LockedAppStore().getLockedApps(home));
        flip("com.a");
        assertEquals(asList("com.c"), new LockedAppStore().getLockedApps(home));
    }

    @Test
    public void drawerShowsLockedAndUnlockedApps() {
        flip("com.b");
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        menu.performIdentifierAction(R.id.nav_locked_apps, 0);
        assertEquals("Locked Applications", home.getSupportActionBar().getTitle().toString());
        assertEquals(asList("com.b"), shown());
        menu.performIdentifierAction(R.id.nav_unlocked_apps, 0);
        assertEquals("Unlocked Applications", home.getSupportActionBar().getTitle().toString());
        assertTrue(shown().containsAll(asList("com.a", "com.c")));
        assertFalse(shown().contains("com.b"));
    }

    @Test
    public void backClosesDrawerThenLeaves() {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        home.onBackPressed();
        // Twenty steps of 50 ms give one second of simulated time for the drawer to finish
        // closing.
        for (int i = 0; i < 20; i++) { // let the close animation run, frame by frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
