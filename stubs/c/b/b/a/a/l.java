// Stand-in for the Google Mobile Ads InterstitialAd (obfuscated name l): a load completes at once; show does nothing.
package c.b.b.a.a;

import android.content.Context;

public class l {
    private c_2 listener;
    private boolean loaded;

    public l(Context context) {
    }

    // Sets the ad unit id.
    public void d(String unitId) {
    }

    // Loads the ad.
    public void b(e request) {
        loaded = true;
        if (listener != null) {
            listener.D();
        }
    }

    // Sets the listener.
    public void c(c_2 listener) {
        this.listener = listener;
    }

    // Whether loaded.
    public boolean a() {
        return loaded;
    }

    // Shows the ad.
    public void f() {
    }
}
