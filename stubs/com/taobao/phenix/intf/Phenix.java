// Stand-in for the image loading SDK (not served). It holds no loader yet: a request shows its
// placeholder, and a fetch tells its failure listener that the image could not be had.
package com.taobao.phenix.intf;

import android.content.Context;

import com.taobao.pexode.BytesPool;

public class Phenix {
    private static final Phenix instance = new Phenix();

    private Context applicationContext;

    Phenix() {
    }

    public static Phenix instance() {
        return instance;
    }

    /**
     * Sets the application context.
     */
    public Phenix a(Context context) {
        this.applicationContext = context.getApplicationContext();
        return this;
    }

    /**
     * Builds the loading chain after set-up.
     */
    public void i() {
    }

    /**
     * The builder of the byte-array pool that loader and decoder share.
     */
    public BytesPoolBuilder g() {
        return new BytesPoolBuilder();
    }

    /**
     * A request for the image at the URL.
     */
    public PhenixRequest a(String url) {
        return new PhenixRequest(url);
    }

    public PhenixRequest load(String url) {
        return a(url);
    }

    public static class BytesPoolBuilder {
        public BytesPool a() {
            return new BytesPool();
        }
    }
}
