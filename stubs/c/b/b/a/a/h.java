// Stand-in for the Google Mobile Ads AdView (obfuscated name h): a plain empty view; a load completes at once.
package c.b.b.a.a;

import android.content.Context;
import android.view.View;

public class h extends View {
    private final r videoController = new r();
    private c_2 listener;

    public h(Context context) {
        super(context);
    }

    public void setAdSize(f size) {
    }

    public void setAdUnitId(String unitId) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    // Loads the ad.
    public void a(e request) {
        if (listener != null) {
            listener.D();
        }
    }

    public r getVideoController() {
        return videoController;
    }
}
