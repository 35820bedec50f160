// Stand-in for the WindVane web container (not served): the JS-bridge call context (i) under its
// second name.
package android.taobao.windvane.jsbridge;

public class WVCallBackContext extends i {

    public WVCallBackContext(IJsApiSucceedCallBack succeedCallBack, IJsApiFailedCallBack failedCallBack) {
        super(succeedCallBack, failedCallBack);
    }

    /**
     * A context that replies to the same callbacks as the given one.
     */
    public WVCallBackContext(i other) {
        super(other);
    }
}
