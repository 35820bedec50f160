// Stand-in for a WindVane web container module's set-up (not served): called only by the sign-in
// SDK's WindVane set-up; it has nothing to prepare here.
package android.taobao.windvane.a;

public class a {
    public static void init() {
    }
}
