package crystal.app.studio.applock;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.listeners.fragments.AppListFragment;

import b.b.k.c_2;
import b.b.k.j;
import b.i.e.a_2;
import b.m.a.k;

import com.facebook.ads.AdSize;
import com.google.android.material.navigation.NavigationView;

/**
 * Main screen with a navigation drawer and one fragment container; it is also the navigation item
 * listener, so drawer item selections come back to this class.
 */
public class HomeActivity extends j implements NavigationView.a_2 {

    public b.m.a.j fragmentManager;

    // Facebook
    public com.facebook.ads.AdView bannerAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // A new banner is built on each creation and attached to banner_container before its load
        // is requested.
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
        toolBar.setTitleTextColor(a_2.a(getApplicationContext(),R.color.color_pureBlack ));
        p().x(toolBar);
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        c_2 actionBarDrawerToggle = new c_2(this, drawerLayout, toolBar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Turn off the drawer indicator so the custom menu icon is shown instead
        if (actionBarDrawerToggle.e) {
            actionBarDrawerToggle.e(actionBarDrawerToggle.d, 0);
            actionBarDrawerToggle.e = false;
        }
        Drawable menuIcon = actionBarDrawerToggle.b.getResources().getDrawable(R.drawable.menu);
        if (menuIcon == null) {
            menuIcon = actionBarDrawerToggle.a.c();
        }
        actionBarDrawerToggle.d = menuIcon;
        if (!actionBarDrawerToggle.e) {
            actionBarDrawerToggle.e(menuIcon, 0);
        }
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

        // Set before the sync below so later drawer slides and state changes reach the toggle.
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        // Sync the toggle with the drawer's current state
        actionBarDrawerToggle.f(actionBarDrawerToggle.b.n(Gravity.START) ? 1.0F : 0.0F);
        if (actionBarDrawerToggle.e) {
            actionBarDrawerToggle.e(actionBarDrawerToggle.c,
                    actionBarDrawerToggle.b.n(Gravity.START) ? actionBarDrawerToggle.g : actionBarDrawerToggle.f);
        }
        // Open the drawer when the toolbar's menu icon is tapped
        actionBarDrawerToggle.h = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.s(Gravity.START);
            }
        };
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list shows the drawer item icons in their own drawable colours instead of
        // one shared tint.
        navigationView.setItemIconTintList(null);

        getSharedPreferences("MyPreferences", MODE_PRIVATE).edit();

        fragmentManager = this.l();
        // This title and the "all_apps" list form the default view; onBackPressed rebuilds both
        // together.
        q().n("All Applications");

        b.m.a.r transaction = new b.m.a.a_2((k) fragmentManager);

        AppListFragment appListFragment = AppListFragment.newInstance("all_apps");
        transaction.e(R.id.fragment_container, appListFragment);
        transaction.c();

    }

    /**
     * Method to handle the back press of Activity
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open start drawer; only with the drawer closed does it move on to
        // the fragment checks.
        if (drawerLayout.n(Gravity.START)) {
            drawerLayout.b(Gravity.START);
        } else if (l().a(R.id.fragment_container) instanceof AppListFragment) {
            // Default back handling
            f.a();
        } else {
            // Pop the back stack
            k manager = (k) fragmentManager;
            manager.M(manager.new i(null, -1, 0), false);
            // After the pop, the title and list are rebuilt exactly as in onCreate, so leaving any
            // other fragment returns to the all-applications view rather than exiting.
            q().n("All Applications");

            b.m.a.r transaction = new b.m.a.a_2(manager);

            AppListFragment appListFragment = AppListFragment.newInstance("all_apps");
            transaction.e(R.id.fragment_container, appListFragment);
            transaction.c();
        }
    }
}
