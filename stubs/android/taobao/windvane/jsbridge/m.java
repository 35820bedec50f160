// Stand-in for the WindVane web container's JS-bridge set-up (not served): called only by the
// sign-in SDK's WindVane set-up; plugins are registered through r, so it has nothing to prepare.
package android.taobao.windvane.jsbridge;

public class m {
    private static final m instance = new m();

    public static m getInstance() {
        return instance;
    }

    public void b() {
    }
}
