// Stand-in for the image loading SDK's request builder (not served): with no loader yet, into()
// shows the placeholder, and fetch() hands the failure listener a failure event on the main
// thread.
package com.taobao.phenix.intf;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.taobao.phenix.intf.event.IPhenixListener;

public class PhenixRequest {
    private final String url;
    private int placeholderRes;
    private IPhenixListener<com.taobao.phenix.intf.event.e> successListener;
    private IPhenixListener<com.taobao.phenix.intf.event.a> failureListener;

    PhenixRequest(String url) {
        this.url = url;
    }

    /**
     * The drawable shown while the image loads.
     */
    public PhenixRequest a(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    public PhenixRequest b(IPhenixListener<com.taobao.phenix.intf.event.e> successListener) {
        this.successListener = successListener;
        return this;
    }

    public PhenixRequest a(IPhenixListener<com.taobao.phenix.intf.event.a> failureListener) {
        this.failureListener = failureListener;
        return this;
    }

    /**
     * Loads the image into the view.
     */
    public void a(ImageView imageView) {
        if (placeholderRes != 0) {
            imageView.setImageResource(placeholderRes);
        }
    }

    public void into(ImageView imageView) {
        a(imageView);
    }

    /**
     * Loads the image for the listeners.
     */
    public void e() {
        final IPhenixListener<com.taobao.phenix.intf.event.a> listener = failureListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onHappen(new com.taobao.phenix.intf.event.a());
                }
            });
        }
    }
}
