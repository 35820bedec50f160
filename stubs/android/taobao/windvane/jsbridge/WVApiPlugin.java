// Stand-in for the WindVane web container (not served): the JS-bridge plugin base (a_2) under its
// second name. A plugin written against this name gets the call context as a WVCallBackContext.
package android.taobao.windvane.jsbridge;

public abstract class WVApiPlugin extends a_2 {

    public abstract boolean execute(String action, String params, WVCallBackContext callback);

    @Override
    public boolean execute(String action, String params, i callback) {
        return execute(action, params, callback instanceof WVCallBackContext
                ? (WVCallBackContext) callback : new WVCallBackContext(callback));
    }
}
