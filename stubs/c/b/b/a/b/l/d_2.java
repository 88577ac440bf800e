// Stand-in for the obfuscated message helper d_2: shows a short Toast.
package c.b.b.a.b.l;

import android.content.Context;
import android.widget.Toast;

public class d_2 {
    public static void L(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
