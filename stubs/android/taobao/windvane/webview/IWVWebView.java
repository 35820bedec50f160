// Stand-in for the WindVane web container (not served): the web view a JS-bridge plugin serves.
package android.taobao.windvane.webview;

public interface IWVWebView {
}
