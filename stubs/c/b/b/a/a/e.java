// Stand-in for the Google Mobile Ads AdRequest (obfuscated name e): carries nothing.
package c.b.b.a.a;

public class e {
    public e(a_2 builder) {
    }

    // Stand-in for AdRequest.Builder.
    public static class a_2 {
        public a_2() {
        }
    }
}
