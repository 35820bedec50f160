/*
 * Runs real-person verification end to end under Robolectric. AppDriver launches the app,
 * RPSDK.startVerify opens the verification web page, and each page action is invoked through the
 * page's JavaScript bridge. Each reply is read back from the last script the page evaluated. The
 * face check runs on shadow cameras registered in setUp, fed synthetic NV21 frames through the
 * preview callback of the camera that CameraMgr holds. startCheck brings every face test to the
 * same mouth prompt, so the tests differ only in the frames and clock moves that follow.
 */
package com.alibaba.security.rp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.Camera;
import android.os.Looper;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.security.biometrics.build.FaceContext;
import com.alibaba.security.biometrics.build.MediaServiceImpl;
import com.alibaba.security.biometrics.face.auth.FaceLivenessActivity;
import com.alibaba.security.biometrics.face.auth.camera.CameraMgr;
import com.alibaba.security.biometrics.facelivenesssdk.R;
import com.alibaba.security.rp.activity.RPH5Activity;
import com.alibaba.security.rp.activity.RPTakePhotoActivity;
import com.alibaba.security.rp.utils.FileUtils;
import com.alibaba.security.rp.utils.ImageStore;
import com.syrelia.mytel.AppDriver;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

/**
 * Real-person verification from the app's start: the verification page's calls to the module's
 * actions, and the face check they start, driven by the camera's frames.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    /**
     * Frame size in pixels, used both to size each NV21 buffer and to place the face square inside
     * it.
     */
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    private final AppDriver driver = new AppDriver();
    /**
     * Set by the listener passed in openPage, so it holds the last audit result the SDK delivered.
     */
    private RPSDK.AUDIT audit;
    /**
     * Incremented per call, giving ids "1", "2", … so that heard() matches a reply to the call
     * that caused it.
     */
    private int calls;

    /** A page call's reply as the page's script hears it: "ok" or "fail" (null until it comes) and its JSON. */
    static class Reply {
        WVUCWebView page;
        String id;

        /**
         * Null until the page's last evaluated script is a reply carrying this id.
         */
        String channel() {
            String[] heard = AppDriver.heard(page, id);
            return heard == null ? null : heard[0];
        }

        /**
         * Expects the reply to have arrived, as channel() shows; the second part of heard() is the
         * reply's JSON text.
         */
        JSONObject json() throws JSONException {
            return new JSONObject(AppDriver.heard(page, id)[1]);
        }
    }

    @Before
    public void setUp() {
        // A device of this machine's kind: the face check's native library is built for Arm and x86.
        ShadowBuild.setSupportedAbis(new String[]{System.getProperty("os.arch").matches("amd64|x86.*") ? "x86_64" : "arm64-v8a"});
        // Two cameras are registered, back as id 0 and front as id 1. The front one gets a
        // 270-degree orientation, the rotation field Camera.CameraInfo defines.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);
        // newProcess clears the initializer flag so this launch runs the start-up graph again.
        driver.newProcess().launch();
    }

    /** Opens the verification page as the web "Base" plugin does. */
    private Activity openPage(String token) {
        RPSDK.startVerify(driver.top(), token, new RPSDK.RPCompletedListener() {
            @Override
            public void onAuditResult(RPSDK.AUDIT result) {
                audit = result;
            }
        });
        // settle runs until nothing new starts, so the page activity started by startVerify is on
        // top.
        return driver.settle();
    }

    /** The page's call of an action, as its script calls it (WindVane.call("RP", ...)) through the page's bridge. */
    private Reply call(Activity page, String action, String params) {
        Reply reply = new Reply();
        // The bridge's web view is taken to be the first child of the activity's content view.
        reply.page = (WVUCWebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        reply.id = String.valueOf(++calls);
        ((WVUCWebView.Bridge) shadowOf(reply.page).getJavascriptInterface(WVUCWebView.BRIDGE)).call("RP", action, params, reply.id);
        // Lets the action run, including any activities it starts, so its reply is in place when
        // call returns.
        driver.settle();
        return reply;
    }

    /** A camera frame: a bright face on a dark ground (none when face is 0), its lower part as given. */
    private static byte[] frame(int face, int mouth) {
        // NV21 holds a full-size luma plane plus interleaved chroma at a quarter resolution each:
        // 640×480 = 307200 luma bytes plus 153600 chroma bytes, 460800 in all.
        byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
        // The luma plane is set to a dark level of 20.
        Arrays.fill(nv21, 0, WIDTH * HEIGHT, (byte) 20);
        // 128 is neutral chroma, so the frame carries no colour.
        Arrays.fill(nv21, WIDTH * HEIGHT, nv21.length, (byte) 128);
        // Rows 140 to 339 and columns 220 to 419 form a 200×200 square. Rows below 260 take the
        // face value and rows 260 to 339 take the mouth value. With face 0 the loop does not run
        // at all.
        for (int y = 140; face > 0 && y < 340; y++) {
            Arrays.fill(nv21, y * WIDTH + 220, y * WIDTH + 420, (byte) (y < 260 ? face : mouth));
        }
        return nv21;
    }

    private void show(byte[] nv21) {
        // The camera is read by reflection from the CameraMgr singleton, the one the check opened.
        Camera camera = ReflectionHelpers.getField(CameraMgr.getInstance(), "camera");
        shadowOf(camera).invokePreviewCallback(nv21);
        // Moves the main looper's clock 150 ms so delayed posts between frames run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    /** The page asks for a face check of one action (mouth); the guide counts down and starts it. */
    private Reply startCheck(String config) throws Exception {
        Activity page = openPage("token-face");
        // livenessConfig is JSON written inside a JSON string, hence the double escaping. The
        // config text lands inside that inner object, so callers pass text starting with an
        // escaped comma, or an empty string.
        Reply reply = call(page, "liveness", "{\"verifyToken\":\"token-face\",\"identityInfo\":\"{\\\"name\\\":\\\"张三\\\"}\","
                + "\"livenessConfig\":\"{\\\"KEY_ACTION_COUNT\\\":1,\\\"K_STRATEGY\\\":[4]" + config + "}\"}");
        assertTrue(driver.top() instanceof FaceLivenessActivity);
        // The name shown comes from the identityInfo passed in the call.
        assertTrue(AppDriver.texts(driver.top()).contains("需 张三 本人完成如下动作"));
        // Advances the clock 6000 ms, in 500 ms steps, so the guide's count-down ends and the
        // check starts.
        driver.advance(6000);
        // Lets real time pass, which idleFor does not move.
        Thread.sleep(250);
        // No face yet: the page hints to bring it into the frame.
        for (int n = 0; n < 10; n++) {
            show(frame(0, 0));
        }
        assertEquals(View.VISIBLE, driver.top().findViewById(R.id.abfl_widget_da_imageImmediateGuidance).getVisibility());
        // Two face frames after the empty ones take the detect state to phase 2, and a third
        // brings up the mouth prompt.
        show(frame(200, 200));
        show(frame(200, 200));
        assertEquals(2, FaceContext.getInstance().getDetectState().getCurrentPhase());
        show(frame(200, 200));
        assertTrue(AppDriver.texts(driver.top()).contains("请张张嘴"));
        return reply;
    }

    @Test
    public void pageActionsAnswerThePage() throws Exception {
        Activity page = openPage("token-1");
        assertTrue(page instanceof RPH5Activity);
        // The token reaches the page as a query parameter of the activity's data URI.
        assertEquals("token-1", page.getIntent().getData().getQueryParameter("token"));

        Reply info = call(page, "sdkInfo", "{\"verifyToken\":\"token-1\"}");
        assertEquals("RPSDK", info.json().getString("rpSdkName"));
        assertEquals("false", info.json().getString("sdkNoUI"));
        assertEquals("Android", call(page, "clientInfo", "{}").json().getJSONObject("clientInfo").getString("osName"));
        assertEquals("ok", call(page, "setTitle", "{\"navTitle\":\"实人认证\"}").channel());
        assertEquals("实人认证", page.getTitle());
        assertEquals("ok", call(page, "h5Trace", "{\"pageName\":\"verify\",\"eventId\":\"open\",\"params\":{}}").channel());

        // The gesture URL is scheme-relative; the reply gives it back with https: in front.
        Reply photo = call(page, "takePhoto", "{\"takePhotoType\":[1],\"gestureUrlArray\":[\"//img.example/g.png\"]}");
        Activity camera = driver.top();
        assertTrue(camera instanceof RPTakePhotoActivity);
        camera.findViewById(R.id.rp_take_photo_button).performClick();
        driver.settle();
        // The reply key ends in the requested photo type, 1.
        JSONObject taken = photo.json().getJSONObject("callBackPhoto_1");
        assertEquals("https://img.example/g.png", taken.getString("gestureUrl"));
        String photoId = taken.getString("photoId");

        Reply upload = call(page, "photoUpload", "{\"photoId\":\"" + photoId + "\",\"photoType\":\"1\"}");
        String md5 = ImageStore.getInstance().getMd5(photoId);
        assertEquals("oss://rp-photo:" + md5 + ".jpg@sign%3D" + md5, upload.json().getString("sourceUrl"));
        assertTrue(new File(AppDriver.app().getFilesDir(), "uploader/rp-photo/" + md5 + ".jpg").isFile());

        // An auditResult call delivers the status to the listener, finishes the page and removes
        // the verify cache directory.
        assertEquals("ok", call(page, "auditResult", "{\"auditStatus\":\"AUDIT_PASS\"}").channel());
        assertEquals(RPSDK.AUDIT.AUDIT_PASS, audit);
        assertTrue(page.isFinishing());
        assertFalse(new File(FileUtils.getVerifyCacheDir()).exists());

        // startVerify from a page opens a second page for token-2. That page's audit result comes
        // back to this call as the integer from getAudit().
        Reply verify = call(page, "startVerify", "{\"verifyToken\":\"token-2\"}");
        Activity second = driver.top();
        assertEquals("token-2", second.getIntent().getData().getQueryParameter("token"));
        call(second, "auditResult", "{\"auditStatus\":\"AUDIT_FAIL\"}");
        assertEquals(RPSDK.AUDIT.AUDIT_FAIL.getAudit(), verify.json().getInt("auditStatus"));
    }

    @Test
    public void faceCheckPassesAndHandsBackItsResult() throws Exception {
        Reply reply = startCheck("");
        // The lower part is darker than the upper (90 against 200), which completes the mouth
        // action.
        show(frame(200, 90));
        assertEquals("ok", reply.channel());
        JSONObject result = reply.json();
        assertEquals("token-face", result.getString("verifyToken"));
        assertEquals(0, result.getInt("retryTimes"));
        assertTrue(new File(ImageStore.getInstance().get(result.getString("photoId"))).isFile());
        JSONObject action = result.getJSONArray("actions").getJSONObject(0);
        // The action type matches the single K_STRATEGY entry, 4.
        assertEquals(4, action.getInt("type"));
        assertEquals(2, action.getJSONArray("photoIds").length());
        assertTrue(driver.top() instanceof RPH5Activity);
    }

    @Test
    public void timedOutStepIsRetriedUntilTheRetriesAreUsedUp() throws Exception {
        // Configures a time-out of 3 and a retry threshold of 1.
        Reply reply = startCheck(",\\\"K_TIMEOUT\\\":3,\\\"K_RT_THRESHOLD\\\":1");
        // Moves the clock past the time-out. The next frame sees it, and the step is retried
        // rather than failed, with no reply yet.
        driver.advance(3500);
        show(frame(200, 200));
        assertNull(reply.channel());
        assertEquals(1, FaceContext.getInstance().getRetryTimes());
        assertTrue(FaceContext.getInstance().getDetectState().isRunning());

        // The further frames restart the step. A second time-out then uses up the one retry, and
        // the check fails with error code 1024.
        Thread.sleep(250);
        show(frame(200, 200));
        show(frame(200, 200));
        show(frame(200, 200));
        driver.advance(3500);
        show(frame(200, 200));
        assertEquals("fail", reply.channel());
        assertEquals(1024, reply.json().getInt("errorCode"));
    }

    @Test
    public void faceLostDuringTheActionFailsTheCheckAtTheLimit() throws Exception {
        // A limit of 2 lost-face frames. The first loss leaves no reply, and the second, even
        // after a face frame between them, fails the check with 1012.
        Reply reply = startCheck(",\\\"KEY_MINE_THRESHHOLD\\\":2");
        show(frame(0, 0));
        assertNull(reply.channel());
        show(frame(200, 200));
        show(frame(0, 0));
        assertEquals("fail", reply.channel());
        assertEquals(1012, reply.json().getInt("errorCode"));
    }

    @Test
    public void leavingThroughTheTitleBarsExitDialogCancelsTheCheck() throws Exception {
        Reply reply = startCheck("");
        Activity check = driver.top();
        // The activity's mediaService field is read by reflection to see the effect of the sound
        // switch.
        MediaServiceImpl sounds = ReflectionHelpers.getField(check, "mediaService");
        assertFalse(sounds.isMuted());
        check.findViewById(R.id.abfl_widget_tb_sound_switch_area).performClick();
        assertTrue(sounds.isMuted());
        check.findViewById(R.id.abfl_widget_tb_close_area).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirms the exit dialog raised by the close area of the title bar.
        dialog.findViewById(R.id.abfl_dialog_positive_btn).performClick();
        driver.settle();
        assertFalse(dialog.isShowing());
        assertTrue(check.isFinishing());
        // Cancelling replies on the "ok" channel, with USER_CANCEL as its errorMsg.
        assertEquals("ok", reply.channel());
        assertEquals("USER_CANCEL", reply.json().getString("errorMsg"));
    }
}
