// Stand-in for the file-upload SDK (not served): the uploader.
package com.uploader.export;

import android.os.Handler;

public interface IUploaderManager {

    /** Uploads in the background; the listener hears on the handler's thread, or the main one. */
    boolean uploadAsync(IUploaderTask task, ITaskListener listener, Handler handler);
}
