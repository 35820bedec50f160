// Stand-in for the WindVane web container's URL interceptor (not served): intercepts nothing.
package android.taobao.windvane.extra;

public class a_2 {
}
