/*
 * Resolves the launcher activity from the package manager and builds it through setup, as a
 * launcher tap would. It then walks the activity's view tree, and that of any showing dialog,
 * printing each visible text or content description in tree order.
 */
package crystal.app.studio.applock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in Robolectric as the launcher does and prints what the screen shows. Not part of
 * the suite: run it by name (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("crystal.app.studio.applock");
        // The class name comes from the manifest's launcher entry, so this follows whichever
        // activity is declared there.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // Passing the launch intent gives the activity the same intent a launcher would send.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    static void print(View view, String indent) {
        // A hidden view hides its whole subtree, so returning here also skips its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text wins over content description; a view with neither prints nothing, but its children
        // are still walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println(indent + "[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the same indent, so the output is a flat list rather than an
                // outline.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
