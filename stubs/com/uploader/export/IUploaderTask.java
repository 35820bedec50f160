// Stand-in for the file-upload SDK (not served): what an upload task tells the uploader.
package com.uploader.export;

public interface IUploaderTask {

    /** The business the file belongs to; the uploader keeps each business's files apart. */
    String getBizType();

    /** The local file to upload. */
    String getFilePath();
}
