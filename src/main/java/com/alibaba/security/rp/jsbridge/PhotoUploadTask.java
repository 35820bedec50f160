/*
 * Describes one photo file to the uploader library as an upload task; the uploader reads the fixed
 * business type and the file path through the IUploaderTask getters.
 */
package com.alibaba.security.rp.jsbridge;

import com.uploader.export.IUploaderTask;

/**
 * The upload of one verification photo, under the verification's business type.
 */
public class PhotoUploadTask implements IUploaderTask {
    static final String BIZ_TYPE = "rp-photo";

    final PhotoUploadAction owner;
    final String filePath;

    PhotoUploadTask(PhotoUploadAction owner, String filePath) {
        this.owner = owner;
        this.filePath = filePath;
    }

    @Override
    public String getBizType() {
        return BIZ_TYPE;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }
}
