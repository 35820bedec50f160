// Stand-in for the image loading SDK's request builder (not served): into() shows the placeholder,
// then the image once read; fetch() hands the listeners a success or failure event. See Phenix.
package com.taobao.phenix.intf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.taobao.phenix.cache.disk.DiskCache;
import com.taobao.phenix.entity.EncodedData;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.loader.StreamLoader;
import com.taobao.phenix.request.ImageRequest;
import com.taobao.rxm.consume.Consumer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import gateway.Cdn;

public class PhenixRequest {
    /** Progress is reported in steps of this many percent. */
    private static final int PROGRESS_SCALE = 10;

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
        start(Phenix.instance().ticketFor(imageView), imageView);
    }

    public void into(ImageView imageView) {
        a(imageView);
    }

    /**
     * Loads the image for the listeners.
     */
    public void e() {
        start(new RequestTicket(), null);
    }

    private void start(final RequestTicket ticket, final ImageView view) {
        Phenix.instance().execute(new Runnable() {
            @Override
            public void run() {
                DiskCache cache = Phenix.instance().diskCache();
                byte[] data = cache == null ? null : cache.get(url);
                boolean fromDisk = data != null;
                if (data == null) {
                    data = read(new ImageRequest(ticket));
                    if (data != null && cache != null && isHttp()) {
                        cache.put(url, data);
                    }
                }
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                deliver(ticket, view, bitmap, fromDisk);
            }
        });
    }

    private boolean isHttp() {
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }

    /** The image's bytes, or null when it cannot be reached or read, or the request is cancelled. */
    private byte[] read(final ImageRequest request) {
        Context context = Phenix.instance().applicationContext();
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String path = uri.getSchemeSpecificPart().replaceFirst("^/+", "");
        int length = -1;
        try {
            InputStream in = null;
            if (isHttp()) {
                byte[] file = Phenix.instance().hasHttpLoader() ? Cdn.get(url) : null;
                if (file != null) {
                    in = new ByteArrayInputStream(file);
                    length = file.length;
                }
            } else if ("file".equals(scheme)) {
                File file = new File(uri.getPath());
                in = new FileInputStream(file);
                length = (int) file.length();
            } else if ("asset".equals(scheme)) {
                in = context.getAssets().open(path);
            } else if ("res".equals(scheme)) {
                in = context.getResources().openRawResource(Integer.parseInt(path));
            }
            if (in == null) {
                return null;
            }
            try (InputStream stream = in) {
                StreamLoader loader = new StreamLoader(new Consumer<BitmapDrawable, ImageRequest>() {
                    @Override
                    public ImageRequest getContext() {
                        return request;
                    }

                    /** No caller asks for progress. */
                    @Override
                    public void onProgressUpdate(float progress) {
                    }

                    /** A cancelled request delivers nothing. */
                    @Override
                    public void onCancellation() {
                    }
                }, length, PROGRESS_SCALE);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    if (!loader.hasRoomFor(read)) {
                        return null;
                    }
                    out.write(buffer, 0, read);
                    if (!loader.onBytesRead(read)) {
                        return null;
                    }
                }
                loader.setData(out.toByteArray());
                EncodedData result = loader.buildResult();
                return result.completed ? result.data : null;
            }
        } catch (Exception e) {
            com.taobao.phenix.common.Logger.e("Phenix", "cannot read %s: %s", url, e);
            return null;
        }
    }

    private void deliver(final RequestTicket ticket, final ImageView view, final Bitmap bitmap, final boolean fromDisk) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ticket.isCancelled()) {
                    return;
                }
                if (bitmap == null) {
                    if (failureListener != null) {
                        failureListener.onHappen(new com.taobao.phenix.intf.event.a(ticket));
                    }
                    return;
                }
                BitmapDrawable drawable = new BitmapDrawable(Phenix.instance().applicationContext().getResources(), bitmap);
                if (view != null) {
                    view.setImageDrawable(drawable);
                }
                if (successListener != null) {
                    com.taobao.phenix.intf.event.e event = new com.taobao.phenix.intf.event.e(ticket);
                    event.setDrawable(drawable);
                    event.setFromDisk(fromDisk);
                    event.setComplete(true);
                    successListener.onHappen(event);
                }
            }
        });
    }
}
