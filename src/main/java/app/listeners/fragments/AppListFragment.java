/*
 * Builds a filtered, name-sorted list of launcher activities and binds each row's switch to the
 * list of locked packages, which is saved through LockedAppStore on every change. onCreateView
 * reads the saved list once, so the adapter and every switch handler share the same lockedApps
 * instance. The "list" argument, set only through newInstance, fixes the filter when the view is
 * created.
 */
package app.listeners.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import crystal.app.studio.applock.R;

import app.prefs.LockedAppStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the launchable apps ("all_apps", "locked_apps" or "unlocked_apps"), each with a switch
 * that adds it to or removes it from the locked list.
 */
public class AppListFragment extends Fragment {
    public LockedAppStore lockedAppStore = new LockedAppStore();
    public List<String> lockedApps;

    public static AppListFragment newInstance(String list) {
        AppListFragment fragment = new AppListFragment();
        Bundle args = new Bundle();
        args.putString("list", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = requireContext();
        final PackageManager packageManager = context.getPackageManager();
        // A null result from the store becomes an empty list, so the contains, add and remove
        // calls below never meet null.
        lockedApps = lockedAppStore.getLockedApps(context);
        if (lockedApps == null) {
            lockedApps = new ArrayList<>();
        }
        // Depends on the arguments Bundle from newInstance; "list" must be non-null for the equals
        // calls in the loop.
        String list = getArguments().getString("list");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = new ArrayList<>();
        for (ResolveInfo app : packageManager.queryIntentActivities(launcher, 0)) {
            boolean locked = lockedApps.contains(app.activityInfo.packageName);
            // With "all_apps" every app passes. Otherwise an app passes when its locked state
            // equals whether the list is "locked_apps". For example, "locked_apps" gives true ==
            // true for a locked app, while "unlocked_apps" (or any other value) gives false ==
            // false and so keeps only unlocked apps.
            if (list.equals("all_apps") || locked == list.equals("locked_apps")) {
                apps.add(app);
            }
        }
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(packageManager));

        ListView listView = (ListView) inflater.inflate(R.layout.fragment_app_list, container, false);
        listView.setAdapter(new ArrayAdapter<ResolveInfo>(context, R.layout.item_app, apps) {
            @Override
            public View getView(int position, View row, ViewGroup parent) {
                if (row == null) {
                    row = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
                }
                ResolveInfo app = getItem(position);
                final String packageName = app.activityInfo.packageName;
                ((ImageView) row.findViewById(R.id.appIcon)).setImageDrawable(app.loadIcon(packageManager));
                ((TextView) row.findViewById(R.id.appName)).setText(app.loadLabel(packageManager));
                Switch lockSwitch = (Switch) row.findViewById(R.id.lockSwitch);
                // Cleared first: a recycled row must not save its old app's state.
                lockSwitch.setOnCheckedChangeListener(null);
                lockSwitch.setChecked(lockedApps.contains(packageName));
                lockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Removing first, then adding only when checked, keeps each package at
                        // most once even if the same state is reported twice; the whole list is
                        // then saved.
                        lockedApps.remove(packageName);
                        if (isChecked) {
                            lockedApps.add(packageName);
                        }
                        lockedAppStore.saveLockedApps(context, lockedApps);
                    }
                });
                return row;
            }
        });
        return listView;
    }
}
