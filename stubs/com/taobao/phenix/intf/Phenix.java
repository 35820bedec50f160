// Stand-in for the image loading SDK (not served): a small working replacement. A request reads the
// disk cache of the tree's DiskCacheProvider first, then the image itself: file:, asset: and res:
// URIs from the device, http(s) URLs from the in-process CDN (stubs/gateway/Cdn) once the HTTP
// loader is set up; what the CDN gave is kept in the disk cache. Reading runs through the tree's
// StreamLoader on the SDK's own threads; views and listeners get the result on the main thread.
package com.taobao.phenix.intf;

import android.content.Context;
import android.widget.ImageView;

import com.taobao.pexode.BytesPool;
import com.taobao.phenix.cache.disk.DiskCache;
import com.taobao.phenix.cache.disk.DiskCacheSupplier;
import com.taobao.tao.Globals;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Phenix {
    private static final Phenix instance = new Phenix();
    /** The disk-cache level that requests use. */
    private static final int DISK_CACHE_LEVEL = 17;

    private Context applicationContext;
    private DiskCacheSupplier diskCacheSupplier;
    private boolean httpLoader;
    private ExecutorService executor;
    /** Each view's latest request: an older one is cancelled. */
    private final Map<ImageView, RequestTicket> viewTickets = new WeakHashMap<>();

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

    public Context applicationContext() {
        return applicationContext != null ? applicationContext : Globals.getApplication();
    }

    public void diskCacheSupplier(DiskCacheSupplier supplier) {
        this.diskCacheSupplier = supplier;
    }

    public void httpLoader(boolean setUp) {
        this.httpLoader = setUp;
    }

    /**
     * Builds the loading chain after set-up.
     */
    public synchronized void i() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(2, r -> {
                Thread thread = new Thread(r, "phenix");
                thread.setDaemon(true);
                return thread;
            });
        }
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

    boolean hasHttpLoader() {
        return httpLoader;
    }

    DiskCache diskCache() {
        return diskCacheSupplier == null ? null : diskCacheSupplier.get(DISK_CACHE_LEVEL);
    }

    void execute(Runnable load) {
        i();
        executor.execute(load);
    }

    synchronized RequestTicket ticketFor(ImageView view) {
        RequestTicket ticket = new RequestTicket();
        RequestTicket older = viewTickets.put(view, ticket);
        if (older != null) {
            older.cancel();
        }
        return ticket;
    }

    public static class BytesPoolBuilder {
        public BytesPool a() {
            return new BytesPool();
        }
    }
}
