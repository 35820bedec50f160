/*
 * Runs on FileDownloader's handler thread. It opens the URL, copies the response body into
 * filePath in 1 KB chunks, and checks the written file's size against expectSize through
 * FileDownloader.checkFile. The callback then gets onSuccess or the check's error code. Any
 * throwable during the job deletes the file and reports resultUnknownError instead.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class FileDownloader$1 implements Runnable {
    final FileDownloader outer;
    final String url;
    final String filePath;
    final FileDownloader.DownloadCallback callback;
    final int expectSize;

    FileDownloader$1(FileDownloader outer, String url, String filePath, FileDownloader.DownloadCallback callback, int expectSize) {
        this.outer = outer;
        this.url = url;
        this.filePath = filePath;
        this.callback = callback;
        this.expectSize = expectSize;
    }

    public void run() {
        try {
            LogUtil.debug(FileDownloader.TAG, "... start download " + this.url);
            URL downloadUrl = new URL(this.url);
            URLConnection connection = downloadUrl.openConnection();
            InputStream inputStream = connection.getInputStream();
            // The content length is only logged; the size check below compares against expectSize,
            // not against this value.
            int contentLength = connection.getContentLength();
            LogUtil.debug(FileDownloader.TAG, "... contentLength: " + contentLength);
            LogUtil.debug(FileDownloader.TAG, "... downloadFilePath: " + this.filePath);
            // creates the missing parent folders; the folder made at the file path itself is removed below
            File targetDir = new File(this.filePath);
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }

            // Removes whatever sits at filePath so that FileOutputStream creates a fresh file. If
            // a folder there still holds files, delete fails, opening the stream throws, and the
            // catch below handles it.
            File oldFile = new File(this.filePath);
            if (oldFile.exists()) {
                oldFile.delete();
            }

            byte[] buffer = new byte[1024];
            FileOutputStream outputStream = new FileOutputStream(this.filePath);

            int read;
            // read returns -1 at end of stream, and only the count actually read is written, so a
            // short final chunk is copied exactly.
            while((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }

            outputStream.close();
            inputStream.close();
            // Without a callback the file is kept but its size is never checked.
            if (this.callback != null) {
                int checkResult = FileDownloader.checkFile(this.filePath, this.expectSize);
                // Example: expectSize 2048 with 2048 bytes on disk gives resultSuccess; an
                // expectSize of -1 makes the check pass without reading the file.
                if (checkResult == FileDownloader.resultSuccess) {
                    this.callback.onSuccess(this.url, this.filePath, this.expectSize);
                } else {
                    this.callback.onError(checkResult, this.url, this.filePath, this.expectSize);
                }
            }
        } catch (Throwable e) {
            LogUtil.error(FileDownloader.TAG, e);
            // A failed download leaves no partial file, and the caller hears of it.
            new File(this.filePath).delete();
            if (this.callback != null) {
                this.callback.onError(FileDownloader.resultUnknownError, this.url, this.filePath, this.expectSize);
            }
        }
    }
}
