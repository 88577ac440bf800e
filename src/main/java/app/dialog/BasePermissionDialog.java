/*
 * Shows the permission dialog. onCreate inflates dialog_permission, reads the display metrics and
 * wires the permission button to UsageAccessClickListener. onAttachedToWindow then sets the window
 * width to 90% of the screen width, using the metrics saved in onCreate. onCreate casts this to
 * PermissionDialog, so every instance must be that subclass.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import crystal.app.studio.applock.R;

public abstract class BasePermissionDialog extends Dialog {
    public Context context;
    public int width;
    public DisplayMetrics metrics;
    public float scale = 1.0f;

    public BasePermissionDialog(Context context) {
        super(context, R.style.DialogTransparent);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);
        metrics = context.getResources().getDisplayMetrics();
        PermissionDialog dialog = (PermissionDialog) this;
        ImageView imageView = dialog.findViewById(R.id.btn_permission);
        imageView.setOnClickListener(new UsageAccessClickListener(dialog));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window dialogWindow = getWindow();
        // Set Dialog Width
        scale = 0.9f;
        // Example: a 1080-pixel-wide screen gives (int)(1080 * 0.9f) = 972 pixels, and the cast
        // drops any fraction.
        width = (int) (metrics.widthPixels * scale);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
