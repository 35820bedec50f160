package com.alibaba.security.rp.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.security.biometrics.facelivenesssdk.R;
import com.alibaba.security.rp.camera.CameraOpener;
import com.alibaba.security.rp.utils.FileUtils;
import com.alibaba.security.rp.utils.ImageData;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The verification's photo page: takes one photo of each type asked for ("typeArray", with the
 * gesture examples "urlArray") with the back camera, then broadcasts them (action "FilterName")
 * with "ret" -1. Leaving the page first, or having no camera, broadcasts "ret" 0 and the reason.
 * A photo that can't be saved ends it with "ret" -1 too and SAVE_FAILED, which TakePhotoApi hands
 * the page as a failure with that errorMsg (it reads errorMsg only under -1).
 */
public class RPTakePhotoActivity extends Activity implements SurfaceHolder.Callback {

    private final ArrayList<ImageData> images = new ArrayList<>();
    private int[] typeArray;
    private String[] urlArray;
    private Camera camera;
    private TextView tipView;
    private boolean sent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rp_take_photo);
        typeArray = getIntent().getIntArrayExtra("typeArray");
        urlArray = getIntent().getStringArrayExtra("urlArray");
        tipView = (TextView) findViewById(R.id.rp_take_photo_tip);
        ((SurfaceView) findViewById(R.id.rp_take_photo_preview)).getHolder().addCallback(this);
        camera = CameraOpener.open(CameraOpener.NO_REQUESTED_CAMERA);
        if (camera == null || typeArray == null) {
            send(0, "NO_CAMERA");
            return;
        }
        findViewById(R.id.rp_take_photo_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    camera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera taken) {
                            keep(data);
                        }
                    });
                } catch (RuntimeException e) {
                    // A capture is still under way or the preview is stopped: the tap is ignored.
                }
            }
        });
        showTip();
    }

    private void showTip() {
        tipView.setText(getString(R.string.rp_take_photo_tip, images.size() + 1, typeArray.length));
    }

    /** Saves the photo of the next type; broadcasts all once the last is taken. */
    void keep(byte[] jpeg) {
        int index = images.size();
        File file = new File(FileUtils.getVerifyCacheDir(), "photo_" + System.currentTimeMillis() + "_" + index + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        } catch (Exception e) {
            send(-1, "SAVE_FAILED");
            return;
        }
        String gestureUrl = urlArray != null && index < urlArray.length ? urlArray[index] : null;
        images.add(new ImageData(file.getAbsolutePath(), gestureUrl, typeArray[index]));
        if (images.size() == typeArray.length) {
            send(-1, null);
        } else {
            camera.startPreview();
            showTip();
        }
    }

    private void send(int ret, String errorMsg) {
        if (!sent) {
            sent = true;
            Intent result = new Intent(getIntent().getStringExtra("FilterName"))
                    .putExtra("ret", ret)
                    .putExtra("errorMsg", errorMsg)
                    .putParcelableArrayListExtra("imageList", images)
                    .putExtra("typeArray", typeArray);
            LocalBroadcastManager.getInstance(this).sendBroadcast(result);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        send(0, "USER_CANCEL");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            send(0, "NO_CAMERA");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    protected void onDestroy() {
        send(0, "USER_CANCEL");
        if (camera != null) {
            camera.release();
            camera = null;
        }
        super.onDestroy();
    }
}
