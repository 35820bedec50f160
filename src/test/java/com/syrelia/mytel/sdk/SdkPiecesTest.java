/*
 * Runs the app's start again through AppDriver and checks what its SDK pieces leave behind: the
 * splash picture shown and kept in the disk cache, image loading from a file URL and from a URL
 * that fails, the persisted remote-config files, a pushed config group written to a package-app
 * file, and a numbered update request in the log. launchLater is the shared entry point; each
 * start-up test calls it first so the start-up graph runs again. The last test checks Sha1's
 * HMAC-SHA1 against the platform Mac over many key and message lengths.
 */
package com.syrelia.mytel.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.syrelia.mytel.AppDriver;
import com.syrelia.mytel.MoneyActivity;
import com.syrelia.mytel.common.AppInitializer;
import com.syrelia.mytel.common.ImageBinding;
import com.syrelia.mytel.common.PreferenceStore;
import com.syrelia.mytel.R;
import com.taobao.orange.OrangeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import cn.com.chinatelecom.gateway.lib.crypto.Sha1;
import gateway.Cdn;

/** The SDK pieces of the tree as the app's start runs them: Orange, images, package apps, mtop. */
@RunWith(RobolectricTestRunner.class)
public class SdkPiecesTest {

    /**
     * Cdn.get(ADVERT) gives the bytes served for this URL; the tests compare them with the disk
     * cache and also write them to a local file.
     */
    private static final String ADVERT = "https://cdn.example/tfs/splash-advert-1080-1920.png";

    /** A later start, in a new process: the start-up graph runs again. */
    private static Activity launchLater(AppDriver driver) {
        // Static fields outlive a launch within one test JVM, so this flag must be cleared or the
        // launch would skip the start-up graph.
        AppInitializer.initialed = false;
        // Marks the app as already opened once; the first test expects this launch to land on
        // MoneyActivity.
        PreferenceStore.putAppPref("IS_FIRST_INAPP_NEW", false);
        return driver.launch();
    }

    @Test
    public void advertPictureComesFromTheCdnAndStaysInTheDiskCache() {
        Activity advert = launchLater(new AppDriver());
        assertTrue(advert instanceof MoneyActivity);
        ImageView picture = advert.findViewById(R.id.home_advertise_image);
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // A fixed width pins the decoded size, so a change in how the loader scales the picture
        // shows up here.
        assertEquals(108, shown.getWidth());
        // Exactly one file must sit under phenix/top1, and its bytes must equal the served bytes,
        // so the cache holds the raw download rather than a re-encoded bitmap.
        File[] cached = new File(advert.getCacheDir(), "phenix/top1").listFiles();
        assertEquals(1, cached.length);
        assertArrayEquals(Cdn.get(ADVERT), readAll(cached[0]));
    }

    @Test
    public void fileImageIsReadWholeAndUnknownImageKeepsThePlaceholder() throws Exception {
        Activity advert = launchLater(new AppDriver());
        File file = new File(advert.getFilesDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Cdn.get(ADVERT));
        }
        ImageView fromFile = new ImageView(advert);
        ImageView missing = new ImageView(advert);
        // The first URL points at a local copy of the advert bytes; the second is one the test
        // expects to fail.
        ImageBinding.loadImage(fromFile, "file://" + file.getPath());
        ImageBinding.loadImage(missing, "https://cdn.example/none.png");
        // Captured before settling, so the final assertSame proves the failed load left this very
        // drawable object in place.
        Drawable placeholder = missing.getDrawable();
        // A fresh AppDriver is used only to run pending work; a height of 192 then shows the whole
        // file was decoded.
        new AppDriver().settle();
        assertEquals(192, ((BitmapDrawable) fromFile.getDrawable()).getBitmap().getHeight());
        assertSame(placeholder, missing.getDrawable());
    }

    @Test
    public void advertConfigIsLoadedAndPersisted() throws Exception {
        Activity advert = launchLater(new AppDriver());
        // The persisted group file must name the advert URL, and the index file must exist beside
        // it.
        String persisted = new String(readAll(new File(advert.getFilesDir(), "orange/alicom_splash_config")), StandardCharsets.UTF_8);
        assertTrue(persisted.contains(ADVERT));
        assertTrue(new File(advert.getFilesDir(), "orange/orange.index").exists());
    }

    @Test
    public void pushedZCacheSettingsReachThePackageAppFile() throws Exception {
        Activity advert = launchLater(new AppDriver());
        // Publishing ZType 3 mimics a config push; after settling, the package-app file holds
        // "3,true", and a read with default 2 returns the pushed 3.
        OrangeConfig.getInstance().publish("ZCache", Collections.singletonMap("ZType", "3"));
        new AppDriver().settle();
        assertEquals("3,true", new String(readAll(new File(advert.getFilesDir(), "wvapp/zcache_config")), StandardCharsets.UTF_8));
        assertEquals("3", OrangeConfig.getInstance().getConfig("ZCache", "ZType", "2"));
    }

    @Test
    public void updateCheckIsNumberedInTheLog() {
        AppDriver driver = new AppDriver();
        launchLater(driver);
        // 3000 ms lets the delayed update check fire; the pattern needs "MTOP." and a number
        // before the API name.
        driver.advance(3000);
        boolean numbered = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("mtopsdk")) {
            numbered |= item.msg.matches("MTOP\\.\\d+ mtop\\.client\\.mudp\\.update .*");
        }
        assertTrue(numbered);
    }

    @Test
    public void checksumsAreHmacSha1() throws Exception {
        // A fixed key and message with their expected digest, which also pins the hex output as
        // upper case.
        assertEquals("EFFCDF6AE5EB2FA2D27416D5F184DF9C259A7C79", Sha1.toHex(Sha1.hmacSha1("what do ya want for nothing?", "Jefe")));
        StringBuilder message = new StringBuilder();
        String longKey = "k".repeat(80);
        Mac mac = Mac.getInstance("HmacSHA1");
        // Lengths 0 to 139 cross the 64-byte SHA-1 block twice; the four keys are 10 ASCII bytes,
        // 80 bytes, 6 bytes of multi-byte UTF-8 and 90 bytes (30 three-byte characters), so two
        // keys exceed the block and take HMAC's key-hashing path.
        for (int length = 0; length < 140; length++) {
            for (String key : new String[] {"resource-1", longKey, "密钥", "密".repeat(30)}) {
                mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
                byte[] expected = mac.doFinal(message.toString().getBytes(StandardCharsets.UTF_8));
                assertArrayEquals("length " + length, expected, Sha1.hmacSha1(message.toString(), key));
            }
            // Appending after the check means length n holds the first n letters of the a to z
            // cycle, starting from the empty message.
            message.append((char) ('a' + length % 26));
        }
    }

    /**
     * Turns an unreadable or missing file into an AssertionError naming the file, so callers need
     * no throws clause.
     */
    private static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (Exception e) {
            throw new AssertionError(file + " cannot be read", e);
        }
    }
}
