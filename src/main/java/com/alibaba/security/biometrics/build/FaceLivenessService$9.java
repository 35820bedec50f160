/*
 * Files the recording as the success video once recording has stopped. It renames the current
 * video to a path built from "videoS", stores that path on the liveness result and sends a type-5
 * bundle marked isSuccessful true. It then runs the wrapped callback. Any throwable is logged and
 * reported, not passed on.
 */
package com.alibaba.security.biometrics.build;

import android.os.Bundle;

import com.alibaba.security.biometrics.face.auth.util.FileUtil;
import com.alibaba.security.biometrics.util.LogUtil;

class FaceLivenessService$9 implements Action {
    final FaceLivenessService outer;
    final Action callback;

    FaceLivenessService$9(FaceLivenessService service, Action callback) {
        this.outer = service;
        this.callback = callback;
    }

    public void onComplete() {
        try {
            String targetPath;
            if (this.outer.videoPath != null) {
                targetPath = this.outer.buildVideoPath("videoS");
                FileUtil.renameTo(this.outer.videoPath, targetPath);
                FaceContext.getInstance().getLivenessResult().setVideoS(targetPath);
                LogUtil.debug("FaceLivenessService", "[saveSuccessVideo] videoPath=" + targetPath);
            }

            // The bundle is sent only when a recording existed and its new path was stored on the
            // result.
            if (this.outer.videoPath != null && FaceContext.getInstance().getLivenessResult().getVideoS() != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("K_CALLBACK_TYPE", 5);
                bundle.putString("filepath", FaceContext.getInstance().getLivenessResult().getVideoS());
                bundle.putBoolean("isSuccessful", true);
                this.outer.sendResultBundle(bundle);
            }

            // An exception in the steps above skips the callback as well, since both sit in the
            // same try block.
            if (this.callback != null) {
                this.callback.onComplete();
            }

            LogUtil.debug("FaceLivenessService", "[saveSuccessVideo] ... end");
        } catch (Throwable e) {
            LogUtil.error("FaceLivenessService", e);
            EventTracker.getInstance().reportError(e);
        }

    }
}
