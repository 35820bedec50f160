/*
 * Drives the start-up update check against MtopGateway: a signed-in launch lets the check's answer
 * arrive, the next screen shows the offer dialog, and acceptAndDownload presses its positive
 * button, completes the DownloadManager request with chosen bytes and returns the install intent
 * started, or null. Other tests raise the installed version name or feed
 * UpdateChecker.handleUpdateData directly to count reminders. setUp clears the gateway before each
 * test.
 */
package com.syrelia.mytel.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Looper;

import com.syrelia.mytel.AppDriver;
import com.syrelia.mytel.share.ShareContent;
import com.syrelia.mytel.share.ShareHelper;
import com.syrelia.mytel.update.mtop.MtopClientMudpUpdateResponseData;
import com.taobao.login4android.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import gateway.MtopGateway;

/**
 * The update check at start: the gateway's newer version is offered on the next ordinary screen,
 * downloaded, and installed only when the file's md5 is the published one.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private final AppDriver driver = new AppDriver().newProcess();

    @Before
    public void setUp() {
        // Gateway state is reached through static calls, so it is cleared for each test.
        MtopGateway.reset();
    }

    /** Starts the app signed in (the check needs a session); the check is answered 2 s later. */
    private Activity startSignedIn() {
        Activity page = driver.launch();
        // Sign-in follows launch; 2500 ms passes the 2 s answer delay, so the update data is held
        // before the next screen opens.
        Login.signIn("mytel_test", "1001");
        driver.advance(2500);
        return page;
    }

    /** The next ordinary screen: the share panel, as a page's share call opens it. */
    private void openNextScreen(Activity page) {
        ShareHelper.share(page, new ShareContent("", "MyTel", "话费", "http://app.example/"));
        driver.settle();
    }

    /** Accepts the dialog (its label is one the code hides), then finishes the download with these bytes. */
    private Intent acceptAndDownload(String bytes) throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        DownloadManager manager = (DownloadManager) AppDriver.app().getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = manager.query(new DownloadManager.Query());
        assertTrue(cursor.moveToFirst());
        // Takes the first download row as the update's download and checks its URL below.
        long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        DownloadManager.Request request = shadowOf(manager).getRequest(id);
        ShadowDownloadManager.ShadowRequest download = shadowOf(request);
        assertEquals("https://download.example/mytel/mytel-1.1.0.apk", download.getUri().toString());
        // The shadow manager fetches nothing, so the test writes the given text as the file at the
        // request's destination, creating parent directories first.
        File file = new File(download.getDestination().getPath());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes.getBytes(StandardCharsets.UTF_8));
        }
        // The success status and the completion broadcast carrying the id start the app's handling
        // of the finished file; idling lets its receiver run.
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        AppDriver.app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        // Null when nothing was started, which is how a mismatching md5 shows.
        return shadowOf(AppDriver.app()).getNextStartedActivity();
    }

    @Test
    public void newerVersionIsOfferedOnTheNextScreenAndInstalledOnceItsMd5Matches() throws Exception {
        openNextScreen(startSignedIn());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1.1.0：修复已知问题，提升稳定性", shadowOf(dialog).getMessage().toString());

        // These bytes are the ones whose md5 matches the published one; the tampered text differs,
        // so its md5 does not.
        Intent install = acceptAndDownload("mytel-1.1.0");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at the downloaded file through a file URI.
        assertEquals("file", install.getData().getScheme());
    }

    @Test
    public void downloadWithAnotherMd5IsNotInstalled() throws Exception {
        openNextScreen(startSignedIn());
        assertNull(acceptAndDownload("mytel-1.1.0-tampered"));
    }

    @Test
    public void currentVersionGetsNoDialog() throws Exception {
        PackageInfo installed = shadowOf(AppDriver.app().getPackageManager())
                .getInternalMutablePackageInfo(AppDriver.app().getPackageName());
        // Setting the installed version to the offered 1.1.0 leaves nothing newer to offer.
        installed.versionName = "1.1.0";
        openNextScreen(startSignedIn());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void sameVersionIsOfferedAtMostItsRemindCountAndNeverWithStrategy7() {
        // A screen is opened first to host the dialogs; answers are then fed straight in, without
        // sign-in or the gateway.
        openNextScreen(driver.launch());
        // Four identical answers with etag -1, strategy 1 and a remind count of 3 show three
        // dialogs, so the fourth is over the limit.
        for (int i = 0; i < 4; i++) {
            UpdateChecker.handleUpdateData(answer("mytel-1.1.0-1", "1"), false);
        }
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        // A new etag with strategy 7 shows nothing, so the count stays at 3.
        UpdateChecker.handleUpdateData(answer("mytel-1.1.0-2", "7"), false);
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }

    private static MtopClientMudpUpdateResponseData answer(String etag, String remindStrategy) {
        MtopClientMudpUpdateResponseData data = new MtopClientMudpUpdateResponseData();
        data.hasUpdate = true;
        data.main = new MtopClientMudpUpdateResponseData.Main();
        data.main.etag = etag;
        // 3 is the limit that the reminder test counts up to.
        data.main.remindCound = "3";
        data.main.remindStrategy = remindStrategy;
        data.main.info = "1.1.0";
        return data;
    }
}
