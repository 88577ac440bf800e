/*
 * Concrete permission dialog. Its host field starts null, and a click on the permission button
 * does nothing until host is set.
 */
package app.dialog;

import android.content.Context;

public class PermissionDialog extends BasePermissionDialog {
    public Host host;

    public interface Host {

    }

    public PermissionDialog(Context context) {
        super(context);
    }
}
