package app.menu;

import com.google.android.gms.ads.VideoController;

import crystal.app.studio.applock.menu.Menu_Activity;

/**
 * Callback whose onVideoEnd() is a no-op. The activity argument is not kept.
 */
public class MenuAdCallback extends VideoController.VideoLifecycleCallbacks {
    public MenuAdCallback(Menu_Activity activity) {

    }

    @Override
    public void onVideoEnd() {

    }
}
