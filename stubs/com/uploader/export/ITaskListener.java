// Stand-in for the file-upload SDK (not served): hears one upload's progress and end.
package com.uploader.export;

public interface ITaskListener {
    void onWait(IUploaderTask task);

    void onStart(IUploaderTask task);

    void onCancel(IUploaderTask task);

    void onSuccess(IUploaderTask task, ITaskResult result);

    void onFailure(IUploaderTask task, b error);

    void onProgress(IUploaderTask task, int percent);

    void onPause(IUploaderTask task);

    void onResume(IUploaderTask task);
}
