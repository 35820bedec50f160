// Stand-in for the WindVane web container's picture upload service (not served): uploads
// nothing.
package android.taobao.windvane.extra.jsbridge;

public class c {
}
