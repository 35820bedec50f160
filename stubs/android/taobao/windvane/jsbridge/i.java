// Stand-in for the WindVane web container's JS-bridge call context (not served): a plugin's reply
// to one call. Every success goes to the one success callback and every error to the one failure
// callback that whoever made the call (the page's bridge, or native code) gave it, as JSON text
// or, for the String forms, as the given text. WVCallBackContext is this class under its second
// name.
package android.taobao.windvane.jsbridge;

public class i {
    private final IJsApiSucceedCallBack succeedCallBack;
    private final IJsApiFailedCallBack failedCallBack;

    public i(IJsApiSucceedCallBack succeedCallBack, IJsApiFailedCallBack failedCallBack) {
        this.succeedCallBack = succeedCallBack;
        this.failedCallBack = failedCallBack;
    }

    /**
     * A context that replies to the same callbacks as the given one.
     */
    protected i(i other) {
        this(other.succeedCallBack, other.failedCallBack);
    }

    /** Success with the result. */
    public void a(s result) {
        succeedCallBack.succeed(result.b());
    }

    /** Success with no data. */
    public void b() {
        s result = new s();
        result.a();
        succeedCallBack.succeed(result.b());
    }

    /** Success with the given text. */
    public void b(String response) {
        succeedCallBack.succeed(response);
    }

    /** Error with the result. */
    public void b(s result) {
        failedCallBack.fail(result.b());
    }

    /** Error with no data. */
    public void c() {
        failedCallBack.fail(new s(s.FAILED).b());
    }

    /** Error with the given text. */
    public void c(String response) {
        failedCallBack.fail(response);
    }
}
