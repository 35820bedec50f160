/*
 * Files the recording as the failure video once recording has stopped. It renames the current
 * video to a path built from "videoF", stores that path on the liveness result and sends a type-5
 * bundle marked isSuccessful false. It then runs the wrapped callback. Any throwable is logged and
 * reported, not passed on.
 */
package com.alibaba.security.biometrics.build;

import android.os.Bundle;

import com.alibaba.security.biometrics.face.auth.util.FileUtil;
import com.alibaba.security.biometrics.util.LogUtil;

class FaceLivenessService$10 implements Action {
    final FaceLivenessService outer;
    final Action callback;

    FaceLivenessService$10(FaceLivenessService service, Action callback) {
        this.outer = service;
        this.callback = callback;
    }

    public void onComplete() {
        try {
            String targetPath;
            if (this.outer.videoPath != null) {
                targetPath = this.outer.buildVideoPath("videoF");
                FileUtil.renameTo(this.outer.videoPath, targetPath);
                FaceContext.getInstance().getLivenessResult().setVideoF(targetPath);
                LogUtil.debug("FaceLivenessService", "[saveFailureVideo] videoPath=" + targetPath);
            }

            // The bundle is sent only when a recording existed and its new path was stored on the
            // result.
            if (this.outer.videoPath != null && FaceContext.getInstance().getLivenessResult().getVideoF() != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("K_CALLBACK_TYPE", 5);
                bundle.putString("filepath", FaceContext.getInstance().getLivenessResult().getVideoF());
                bundle.putBoolean("isSuccessful", false);
                this.outer.sendResultBundle(bundle);
            }

            // An exception in the steps above skips the callback as well, since both sit in the
            // same try block.
            if (this.callback != null) {
                this.callback.onComplete();
            }

            LogUtil.debug("FaceLivenessService", "[saveFailureVideo] ... end");
        } catch (Throwable e) {
            LogUtil.error("FaceLivenessService", e);
            EventTracker.getInstance().reportError(e);
        }

    }
}
