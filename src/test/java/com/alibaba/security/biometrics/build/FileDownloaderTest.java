/*
 * Checks that a failed download of a theme image reports an error to its callback and deletes the
 * target file, even one that existed before.
 */
package com.alibaba.security.biometrics.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The face theme's file download, which fetches each missing theme image. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileDownloaderTest {

    @Test
    public void aDownloadThatFailsReportsItAndLeavesNoFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File target = new File(app.getFilesDir(), "theme/bg.png");
        target.getParentFile().mkdirs();
        // An empty file is put at the target first, so the last assertion shows that the failure
        // removes a file that was already there.
        new FileOutputStream(target).close();
        // The callback may run on another thread, so the atomic code and the latch carry its
        // outcome back to the test thread.
        final AtomicInteger code = new AtomicInteger();
        final CountDownLatch done = new CountDownLatch(1);
        // The source is a file URI for absent.png, which is never created, so the fetch cannot
        // succeed.
        new FileDownloader(app).download(new File(app.getFilesDir(), "absent.png").toURI().toString(),
                target.getPath(), 10, null, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onSuccess(String url, String filePath, int expectSize) {
                        // Success also releases the latch so the test does not wait out its bound;
                        // the code then stays 0 and the check for 9999 fails.
                        done.countDown();
                    }

                    @Override
                    public void onError(int error, String url, String filePath, int expectSize) {
                        code.set(error);
                        done.countDown();
                    }
                });
        // Waits at most ten seconds; false means neither callback ran.
        assertTrue("the caller hears of it", done.await(10, TimeUnit.SECONDS));
        assertEquals(9999, code.get());
        assertFalse(target.exists());
    }
}
