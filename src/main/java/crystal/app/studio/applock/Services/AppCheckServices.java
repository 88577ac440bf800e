/*
 * Runs as a sticky background service that checks once a second which app is in front and, when it
 * is a locked package other than the last one covered, shows a full-screen pattern dialog over it.
 * onCreate opens the preference holder, loads the locked list, starts the timer and attaches an
 * invisible overlay view. The timer task runs on the timer's own thread and uses that view's post
 * to move all dialog work to the main thread. The static currentApp and previousApp stop the
 * dialog from being rebuilt on every tick, and previousApp is cleared whenever no locked app is in
 * front. onDestroy stops the timer and takes down the overlay and any showing dialog.
 */
package crystal.app.studio.applock.Services;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Service;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.takwolf.android.lock9.Lock9View;

import crystal.app.studio.applock.R;

import app.prefs.LockedAppStore;
import app.listener.PatternCheckListener;
import app.listener.ForgotPasswordListener;
import app.listener.HideKeyListener;
import app.listener.PatternVerifyListener;
import app.listener.ForgotPasswordClickListener;
import app.listener.KeyListener;
import app.settings.PreferenceHolder;

import java.util.List;
import java.util.SortedMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class AppCheckServices extends Service {
    /**
     * Loaded in onCreate and reloaded on every tick, so locks changed elsewhere take effect
     * without restarting the service.
     */
    public List<String> lockedPackages;   //holds which applications are to be locked
    public LockedAppStore lockedAppStore; //provides the locked apps
    public Context context = null; //the application context
    public Dialog lockDialog;      //the dialog which is the lock
    public String patternHint;     //this is the hint for unlocking pattern
    public Timer timer;   //timer object for checking which app is in foreground
    public WindowManager windowManager;    //the window manager
    public ImageView overlayView;      //invisible overlay view used to post to the main thread
    public int windowType;             //what type of window to use
    /**
     * Static, so the timer task and the posted runnables see the same value; an empty previousApp
     * means no locked app is currently covered.
     */
    public static String currentApp ="";    //holds the current app package name
    public static String previousApp ="";   //holds the previous app package name
    public TextView hintView;      //the hint text

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only ever started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system recreate the service after killing it, which runs onCreate
        // again and restarts the timer.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Started by the alarm or recreated by the system, the process may not have opened the
        // holder yet; every lock reads its settings from it.
        PreferenceHolder.getInstance().initialize(context);
        lockedAppStore = new LockedAppStore();     //object of locked app store
        lockedPackages = lockedAppStore.getLockedApps(context);   //generates a list of locked apps
        timer = new Timer("AppCheckServices");      //creates a new thread as new timer
        // The first run comes after 1000 ms and then every 1000 ms on the Timer thread, not the
        // main thread, which is why checkTask posts its UI work instead of doing it directly.
        timer.schedule(checkTask, 1000, 1000);      //schedule timer for running every second

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        overlayView = new ImageView(this);
        overlayView.setVisibility(View.GONE);

        // TYPE_APPLICATION_OVERLAY is required from API 26 for windows drawn over other apps;
        // older releases use TYPE_PHONE.
        windowType = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;

        // FLAG_NOT_FOCUSABLE keeps the small overlay from taking key input away from the app
        // underneath.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        // Offsets of half the screen from the TOP|CENTER_HORIZONTAL anchor, e.g. 540 and 960 on a
        // 1080x1920 display; the view is GONE, so nothing is drawn there.
        params.x = (getApplicationContext().getResources().getDisplayMetrics().widthPixels / 2);
        params.y = (getApplicationContext().getResources().getDisplayMetrics().heightPixels / 2);
        // Adding the view attaches it to a window, so runnables posted to it later run on the main
        // thread.
        windowManager.addView(overlayView, params);
    }

    public TimerTask checkTask = new TimerTask() { //this is the timertask
        @Override
        public void run() {
            if (lockedAppStore != null) {
                lockedPackages = lockedAppStore.getLockedApps(
                        context);
            }
            ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);    //get the instance of ActivityManager service
            // Only the first entry is read, and only by the branch for older releases.
            List<ActivityManager.RunningTaskInfo> mRunningTaskInfoList = mActivityManager.getRunningTasks(5);   //at most 5 recent tasks

            boolean isConcernedAppIsInFrgnd = false;    //flag for within locked apps
            // KITKAT_WATCH is API 20, so API 21 and later take the usage-stats branch below.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {    //older versions: top activity of the running task
                if (mRunningTaskInfoList.size() > 0) {
                    ComponentName componentInfo = mRunningTaskInfoList.get(0).topActivity;
                    int index = 0;
                    while (lockedPackages != null && index < lockedPackages.size()) {
                        // Locked entries are compared in list order and the first match wins.
                        if (componentInfo.getPackageName().equals(lockedPackages.get(index))) {
                            currentApp = lockedPackages.get(index);
                            isConcernedAppIsInFrgnd = true;
                           break;
                        }
                        index++;
                    }
                }
            } else {            //newer versions: most recently used app from usage stats
                // The first running process name is the fallback result; it stays in use only when
                // the stats list is null.
                ActivityManager.RunningAppProcessInfo foregroundTaskInfo = mActivityManager.getRunningAppProcesses().get(0);
                String foregroundTaskPackageName = foregroundTaskInfo.processName;
                UsageStatsManager usm = (UsageStatsManager) context.getSystemService(USAGE_STATS_SERVICE);
                // Daily intervals, from time 0 to now. Without usage access the list
                // comes back empty.
                List<UsageStats> stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, 0, System.currentTimeMillis());
                if (stats != null) {
                    // Keying by last-used time makes lastKey the most recent app, e.g. entries at
                    // 100 (a) and 250 (b) give b; for equal times, the entry that comes later in
                    // the list replaces the earlier one.
                    SortedMap<Long, UsageStats> mySortedMap = new TreeMap<Long, UsageStats>();
                    for (UsageStats usageStats : stats) {
                        mySortedMap.put(usageStats.getLastTimeUsed(), usageStats);
                    }
                    if (mySortedMap != null && !mySortedMap.isEmpty()) {
                        foregroundTaskPackageName = mySortedMap.get(mySortedMap.lastKey()).getPackageName();
                        Log.d("AppCheckServices", "isEmpty No : " + foregroundTaskPackageName);

                    } else {
                        // An empty name equals no non-empty locked package, so nothing is locked
                        // this tick.
                        foregroundTaskPackageName = "";
                        Log.d("AppCheckServices", "isEmpty Yes");
                    }
                }
                int index = 0;
                while (lockedPackages != null && index < lockedPackages.size()) {
                    Log.d("AppCheckService", "pakageName Size" + lockedPackages.size());
                    if (foregroundTaskPackageName.equals(lockedPackages.get(index))) {
                        currentApp = lockedPackages.get(index);
                        isConcernedAppIsInFrgnd = true;
                        break;
                    }
                    index++;
                }
            }

            // Both outcomes are posted to the overlay view so that dialogs and previousApp are
            // only touched on the main thread.
            if (isConcernedAppIsInFrgnd) {
                Log.d("isConcernedAppIsInFrgnd", "true");
                // overlayView is assigned in onCreate after the timer starts; this check covers a
                // tick that runs before the assignment.
                if (overlayView != null) {
                    overlayView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Stops the dialog from being rebuilt each second: with currentApp "x"
                            // and previousApp "", "x".matches("") is false, so the dialog is shown
                            // and previousApp becomes "x"; on the next tick with "x" still in
                            // front, the comparison matches and the branch is skipped.
                            if (!currentApp.matches(previousApp)) {
                                // This flag picks the layout and the set of listeners; apart from
                                // those, the two branches build the dialog in the same way.
                                boolean isPatternHidden = PreferenceHolder.getInstance().preferences.getBoolean("lock_is_hide_line", false);
                                if (isPatternHidden) {
                                    // Restores the application context if the field has been
                                    // cleared, because the inflater and the dialog both need it.
                                    if (context == null) context = getApplicationContext();
                                    LayoutInflater layoutInflater = LayoutInflater.from(context);
                                    final View unlockView = layoutInflater.inflate(R.layout.popup_unlock_hide_pattern, null, false);
                                    Lock9View lock9View = unlockView.findViewById(R.id.lock_9_view);
                                    TextView forgetPass = (TextView) unlockView.findViewById(R.id.forgetPassword);
                                    hintView = (TextView) unlockView.findViewById(R.id.hintext);
                                    // Must come after hintView is assigned, because updateHintText
                                    // reads and changes hintView.
                                    updateHintText();
                                    // Each listener is given the service instance rather than the
                                    // dialog.
                                    lock9View.setCallBack(new PatternCheckListener(AppCheckServices.this));
                                    forgetPass.setOnClickListener(new ForgotPasswordListener(AppCheckServices.this));
                                    lockDialog = new Dialog(context,
                                            android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                    lockDialog.setCanceledOnTouchOutside(false);
                                    // Back presses and touches outside cannot dismiss the lock;
                                    // key events go to the listener set below instead.
                                    lockDialog.setCancelable(false);
                                    // Window features must be requested before setContentView,
                                    // which is called further down.
                                    lockDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    windowType = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                                            : WindowManager.LayoutParams.TYPE_PHONE;
                                    // A dialog built on the application context has no activity
                                    // window token, so it needs the overlay window type to be
                                    // shown from a service above other apps.
                                    lockDialog.getWindow().setType(windowType);
                                    // Fills the whole screen so that the locked app is fully
                                    // covered.
                                    lockDialog.getWindow().setLayout(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.MATCH_PARENT);

                                    lockDialog.setContentView(unlockView);

                                    lockDialog.getWindow().setGravity(Gravity.CENTER);
                                    lockDialog.setOnKeyListener(new HideKeyListener(AppCheckServices.this));
                                    lockDialog.show();

                                } else {
                                    if (context == null) context = getApplicationContext();
                                    LayoutInflater layoutInflater = LayoutInflater.from(context);
                                    // Layout for when the pattern line is shown, used when
                                    // "lock_is_hide_line" is false or unset.
                                    final View unlockView = layoutInflater.inflate(R.layout.popup_unlock, null, false);
                                    Lock9View lock9View = unlockView.findViewById(R.id.lock_9_view);
                                    TextView forgetPass = (TextView) unlockView.findViewById(R.id.forgetPassword);
                                    hintView = (TextView) unlockView.findViewById(R.id.hintext);
                                    updateHintText();
                                    lock9View.setCallBack(new PatternVerifyListener(AppCheckServices.this));
                                    forgetPass.setOnClickListener(new ForgotPasswordClickListener(AppCheckServices.this));
                                    lockDialog = new Dialog(context,
                                            android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                    lockDialog.setCanceledOnTouchOutside(false);
                                    lockDialog.setCancelable(false);
                                    lockDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    windowType = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                                            : WindowManager.LayoutParams.TYPE_PHONE;
                                    lockDialog.getWindow().setType(windowType);
                                    lockDialog.getWindow().setLayout(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.MATCH_PARENT);

                                    lockDialog.setContentView(unlockView);

                                    lockDialog.getWindow().setGravity(Gravity.CENTER);
                                    lockDialog.setOnKeyListener(new KeyListener(AppCheckServices.this));
                                    lockDialog.show();
                                }

                                // Recorded only after show, so later ticks with the same app in
                                // front skip the dialog.
                                previousApp = currentApp;
                            } else {
                                Log.d("AppCheckSErvice", "currentApp matches previous App");
                            }
                        }
                    });
                }
            } else {
                Log.d("isConcernedAppIsInFrgnd", "false");
                if (overlayView != null) {
                    overlayView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing this means that going back to a locked app later, even the
                            // same one, shows the dialog again.
                            previousApp = "";
                            try {
                                if (lockDialog != null && lockDialog.isShowing()) {
                                    Log.println(Log.ASSERT,"000","000");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }
            }
        }
    };
    /**
     * Reads both hint settings on each call. With "pattern_hint" off, the hint is hidden. With it
     * on and text present, it shows "Hint: " followed by the text. With it on but the text empty,
     * visibility stays as the layout set it and only an error is logged.
     */
    public final void updateHintText() {     //finds and display the informational hint note for the user
        patternHint = PreferenceHolder.getInstance().preferences.getString("pattert_hintET","");
        boolean isPatternHintSelected = PreferenceHolder.getInstance().preferences.getBoolean("pattern_hint",false);
        if(!isPatternHintSelected){
            hintView.setVisibility(View.GONE);
        }else {
            if(patternHint!=null && !patternHint.isEmpty()){
                hintView.setVisibility(View.VISIBLE);
                hintView.setText("Hint: "+patternHint);
            }else {
                Log.e("et value","empty vlue");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops future runs, but a run that has already started still completes.
        timer.cancel();
        timer = null;
        if (overlayView != null) {
            // Removes the view added in onCreate; windowManager is set there before the view is
            // added.
            windowManager.removeView(overlayView);
        }
        // Dismissal is wrapped so that an exception from the dialog's window is printed rather
        // than thrown out of onDestroy.
        try {
            if (lockDialog != null && lockDialog.isShowing()) {
                lockDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
