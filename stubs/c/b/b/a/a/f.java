// Stand-in for the Google Mobile Ads AdSize (obfuscated name f): only the 320x50 banner.
package c.b.b.a.a;

public class f {
    public static final f j = new f(320, 50);

    public final int width;
    public final int height;

    private f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
