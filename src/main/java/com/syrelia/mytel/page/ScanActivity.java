/*
 * Camera scanner screen that decodes preview frames into codes and opens the first result as a
 * url. The camera starts only once CAMERA permission is granted and the preview surface exists:
 * onCreate asks for permission through ScanPermissionCallback, which creates cameraManager, and
 * that callback, onResume or surfaceCreated calls startCamera depending on which condition was met
 * last. Frames go from onPreviewFrame into a DecodeTask on a background thread, one at a time, and
 * handleResult on the main thread navigates and finishes.
 */
package com.syrelia.mytel.page;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.R;
import com.taobao.ma.analyze.api.MaAnalyzeAPI;
import com.taobao.ma.bar.parser.MaBarParSer;
import com.taobao.ma.camera.CameraManager;
import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaType;
import com.taobao.ma.qr.parser.MaQrParSer;
import com.taobao.ma.qr.parser.MaTBAntiFakeParSer;

public class ScanActivity extends MytelBaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    SurfaceHolder surfaceHolder;
    boolean surfaceReady = false;
    CameraManager cameraManager;
    private SurfaceView surfaceView;
    private Camera camera;
    /**
     * Set when a frame is handed to a DecodeTask and cleared in handleResult; volatile because the
     * decode task also writes it from its background thread.
     */
    private volatile boolean decoding = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scan);

        setSupportActionBar((Toolbar) findViewById(R.id.scan_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle("扫码");

        surfaceView = (SurfaceView) findViewById(R.id.scan_surface_view);
        surfaceHolder = surfaceView.getHolder();

        requestPermission(Manifest.permission.CAMERA, new ScanPermissionCallback(this));
    }

    @Override
    protected void onResume() {

        super.onResume();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED) {
            // Permission already granted: start at once if the surface survived, otherwise wait
            // for surfaceCreated.
            if (surfaceReady) {
                try {
                    startCamera(surfaceHolder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                surfaceHolder.addCallback(this);
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
        }
    }

    @Override
    protected void onPause() {

        super.onPause();

        stopCamera();

        if (!surfaceReady) {
            surfaceView.getHolder().removeCallback(this);
            surfaceReady = false;
        }
    }

    final void startCamera(SurfaceHolder holder) throws Exception {
        // Does nothing until ScanPermissionCallback has created cameraManager; the preview
        // callback makes frames arrive in onPreviewFrame.
        if (cameraManager != null) {
            cameraManager.openDriver(holder);
            cameraManager.startPreview();
            cameraManager.requestPreviewFrame(this);
        }
    }

    private synchronized void stopCamera() {

        if (cameraManager != null) {
            // Preview callbacks are cleared before stopping so no frame is delivered to a stopping
            // camera.
            cameraManager.requestPreviewFrame(null);
            cameraManager.stopPreview();
            cameraManager.closeDriver();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

        // The camera is kept so the decode task can read the preview size and format for the
        // frame.
        this.camera = camera;

        // Frames that arrive while a decode is running are dropped, so at most one DecodeTask runs
        // at a time.
        if (!decoding) {
            decoding = true;
            new DecodeTask().execute(data);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (!surfaceReady) {
            surfaceReady = true;
            try {
                startCamera(this.surfaceHolder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Cleared so the next onResume registers for surfaceCreated instead of starting on a
        // surface that is gone.
        surfaceReady = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // ignore
    }

    /**
     * Set once a result has been handled, so later results do not navigate again.
     */
    private boolean scanDone = false;

    private class DecodeTask extends AsyncTask<byte[], Void, MaResult> {

        @Override
        protected MaResult doInBackground(byte[]... params) {
            return decodeFrame(params);
        }

        @Override
        protected void onPostExecute(MaResult maResult) {
            handleResult(maResult);
        }

        protected MaResult decodeFrame(byte[][] params) {

            decoding = true;

            try {
                Camera.Size size = camera.getParameters().getPreviewSize();

                MaAnalyzeAPI.registerResultParser(new MaBarParSer());
                MaAnalyzeAPI.registerResultParser(new MaQrParSer());
                MaAnalyzeAPI.registerResultParser(new MaTBAntiFakeParSer());

                // Decoding tries QR, product, express and medicine code types on the raw YUV
                // frame; any exception yields null.
                return MaAnalyzeAPI.decode(
                        new YuvImage(params[0], camera.getParameters().getPreviewFormat(), size.width, size.height, null),
                        null,
                        MaType.QR, MaType.PRODUCT, MaType.EXPRESS, MaType.MEDICINE
                );
            } catch (Exception e) {
                // ignore
            }

            return null;
        }

        protected synchronized void handleResult(MaResult maResult) {

            // Cleared for every outcome, so a null result lets the next frame be decoded.
            decoding = false;

            if (maResult != null) {
                if (!scanDone) {
                    scanDone = true;
                    NavigationHelper.from(ScanActivity.this).toUrl(maResult.getText());
                    ScanActivity.this.finish();
                }
            }
        }

    }
}
