// Stand-in for the image SDKs' reactive pipeline consumer (not served): the end of one request
// that reading reports to.
package com.taobao.rxm.consume;

public interface Consumer<OUT, CONTEXT> {

    CONTEXT getContext();

    void onProgressUpdate(float progress);

    void onCancellation();
}
