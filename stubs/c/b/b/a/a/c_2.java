// Stand-in for the Google Mobile Ads AdListener (obfuscated name c_2): every callback is a no-op.
package c.b.b.a.a;

public class c_2 {
    public void B() {
    }

    // Loaded.
    public void D() {
    }

    public void G() {
    }

    public void r() {
    }

    // Failed to load.
    public void s(int errorCode) {
    }
}
