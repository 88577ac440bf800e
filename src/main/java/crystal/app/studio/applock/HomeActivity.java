/*
 * Home screen with a navigation drawer and a fragment area that shows lists of apps. onCreate adds
 * a banner, sets up the toolbar with a custom menu icon that opens the drawer, and shows the
 * "all_apps" list. Each drawer item replaces the fragment with a list key and a matching title.
 * Back closes the drawer first, then either leaves the screen or returns to the all-apps list. The
 * banner is released in onDestroy.
 */
package crystal.app.studio.applock;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.listeners.fragments.AppListFragment;

import com.facebook.ads.AdSize;
import com.google.android.material.navigation.NavigationView;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate; the back and drawer handlers depend on it being set there.
     */
    public FragmentManager fragmentManager;

    // Facebook
    public com.facebook.ads.AdView bannerAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Banner with a fixed 50dp height, attached to the container before it loads.
        bannerAdView = new com.facebook.ads.AdView(this, "YOUR_PLACEMENT_ID_BANNER", AdSize.BANNER_HEIGHT_50);

// Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

// Add the ad view to your activity layout
        adContainer.addView(bannerAdView);

// Request an ad
        bannerAdView.loadAd();
        /*
         * Code for custom action bar design
         *
         * */

        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        toolBar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(),R.color.color_pureBlack ));
        setSupportActionBar(toolBar);
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The two strings are the accessibility descriptions for opening and closing the drawer.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolBar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Turn off the drawer indicator so the custom menu icon is shown instead
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        // The built-in indicator is turned off, so the toggle no longer opens the drawer; the
        // click listener below does that for the custom icon.
        actionBarDrawerToggle.setHomeAsUpIndicator(R.drawable.menu);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

        // The toggle follows drawer events so syncState can match the indicator to the drawer's
        // state.
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        // Sync the toggle with the drawer's current state
        actionBarDrawerToggle.syncState();
        // Open the drawer when the toolbar's menu icon is tapped
        actionBarDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });
        // Drawer taps are routed to onNavigationItemSelected in this activity.
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint keeps each menu icon in its own colors.
        navigationView.setItemIconTintList(null);

        getSharedPreferences("MyPreferences", MODE_PRIVATE).edit();

        fragmentManager = getSupportFragmentManager();
        // The action bar exists because setSupportActionBar ran above; the title matches the first
        // list.
        getSupportActionBar().setTitle("All Applications");

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        AppListFragment appListFragment = AppListFragment.newInstance("all_apps");
        // replace removes whatever the container holds, so only one list fragment is shown.
        transaction.replace(R.id.fragment_container, appListFragment);
        transaction.commit();

    }

    @Override
    public void onDestroy() {
        // Releases the banner, which holds this activity.
        bannerAdView.destroy();
        super.onDestroy();
    }

    /**
     * Method to handle the back press of Activity
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Checked in order: open drawer, then list fragment, then any other fragment.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AppListFragment) {
            // Default back handling
            super.onBackPressed();
        } else {
            // Pop the back stack
            fragmentManager.popBackStack();
            // Resets the title and the container to the all-apps list, the same state onCreate
            // sets up.
            getSupportActionBar().setTitle("All Applications");

            FragmentTransaction transaction = fragmentManager.beginTransaction();

            AppListFragment appListFragment = AppListFragment.newInstance("all_apps");
            transaction.replace(R.id.fragment_container, appListFragment);
            transaction.commit();
        }
    }

    /**
     * Drawer items: each shows its list of apps under its own title, then closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any item other than the locked and unlocked ids keeps the default; for example
        // nav_unlocked_apps gives "unlocked_apps".
        String list = "all_apps";
        if (item.getItemId() == R.id.nav_locked_apps) {
            list = "locked_apps";
        } else if (item.getItemId() == R.id.nav_unlocked_apps) {
            list = "unlocked_apps";
        }
        // The title comes from the menu item, so renaming an item in the menu also changes the
        // bar.
        getSupportActionBar().setTitle(item.getTitle());
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, AppListFragment.newInstance(list))
                .commit();
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
        // Returning true marks the item as selected in the drawer.
        return true;
    }
}
