/*
 * Downloads files on a background HandlerThread and checks their size. download posts a
 * FileDownloader$1 job to that thread's handler, or reports resultInvalidPath at once when url or
 * filePath is null. The job writes the file and calls checkFile, whose code decides between the
 * callback's onSuccess and onError.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.security.biometrics.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileDownloader {
    public static String TAG = "FileDownloader";

    /**
     * Result codes passed to DownloadCallback.onError and returned by checkFile. Only
     * resultSuccess (0) is public, so callers compare against it; the download task also reports
     * resultUnknownError.
     */
    private static int resultInvalidPath = 1;
    private static int resultSizeMismatch = 2;
    private static int resultNotFound = 3;
    public static int resultSuccess = 0;
    static int resultUnknownError = 9999;

    /**
     * Created on the first download and reused by later ones, so jobs run one at a time in the
     * order they were posted.
     */
    private HandlerThread handlerThread;
    private Handler handler;
    private Context context;

    public FileDownloader(Context context) {
        this.context = context;
    }

    public void download(final String url, final String filePath, final int expectSize, final String fileName, final DownloadCallback callback) {
        LogUtil.debug(TAG, "[download] start ... --dowloadUrl: " + url);
        // A null url or filePath with no callback makes the call do nothing.
        if (url != null && filePath != null) {
            // Both fields are checked, so a missing handler rebuilds the pair; the thread name
            // carries the current time in milliseconds.
            if (this.handlerThread == null || this.handler == null) {
                this.handlerThread = new HandlerThread("FaceDowloader" + System.currentTimeMillis());
                this.handlerThread.start();
                this.handler = new Handler(this.handlerThread.getLooper());
            }

            // Returns right after posting; the callback runs later on the download thread, not on
            // the caller's thread.
            this.handler.post(new FileDownloader$1(this, url, filePath, callback, expectSize));
            LogUtil.debug(TAG, "[download] ... end");
        } else if (callback != null) {
            callback.onError(resultInvalidPath, url, filePath, expectSize);
        }
    }

    public static int checkFile(String filePath, int expectSize) {
        LogUtil.debug(TAG, "[checkFile] start ... --filePath: " + filePath + " expectSize: " + expectSize);
        // An expectSize of -1 switches the check off and succeeds without looking at the file,
        // even for a null path.
        if (expectSize == -1) {
            LogUtil.debug(TAG, "[checkFile] ... end with: " + resultSuccess);
            return resultSuccess;
        } else if (filePath == null) {
            LogUtil.debug(TAG, "[checkFile] ... end with: " + resultInvalidPath);
            return resultInvalidPath;
        } else {
            try {
                File file = new File(filePath);
                // A missing file gives resultNotFound before any stream is opened.
                if (!file.exists()) {
                    return resultNotFound;
                }

                FileInputStream stream = null;

                try {
                    stream = new FileInputStream(file);
                    // Example: expectSize 1024 with 1000 bytes available returns
                    // resultSizeMismatch.
                    int size = stream.available();
                    LogUtil.debug(TAG, " ... size: " + size);
                    int result;
                    if (size != expectSize) {
                        result = resultSizeMismatch;
                        LogUtil.debug(TAG, "[checkFile] ... end with: " + result);
                        int mismatch = resultSizeMismatch;
                        return mismatch;
                    }

                    result = resultSuccess;
                    LogUtil.debug(TAG, "[checkFile] ... end with: " + result);
                    int success = resultSuccess;
                    return success;
                } catch (IOException e) {
                    LogUtil.error(TAG, e);
                } finally {
                    try {
                        if (stream != null) {
                            stream.close();
                        }
                    } catch (IOException e) {
                        LogUtil.error(TAG, e);
                    }

                }
            } catch (Throwable e) {
                LogUtil.error(TAG, e);
            }

            // Reached only after an exception, since every normal path returns earlier.
            LogUtil.debug(TAG, "[checkFile] ... end with: " + resultUnknownError);
            return resultUnknownError;
        }
    }

    public interface DownloadCallback {
        void onSuccess(String url, String filePath, int expectSize);

        void onError(int code, String url, String filePath, int expectSize);
    }
}
