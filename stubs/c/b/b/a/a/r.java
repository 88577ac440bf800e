// Stand-in for the Google Mobile Ads VideoController (obfuscated name r): no video ever plays.
package c.b.b.a.a;

public class r {
    public void setVideoLifecycleCallbacks(a_2 callbacks) {
    }

    // Stand-in for VideoController.VideoLifecycleCallbacks.
    public static abstract class a_2 {
        public void a() {
        }
    }
}
