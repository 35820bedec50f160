package com.syrelia.mytel.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;
import android.os.Looper;

import com.syrelia.mytel.update.mtop.MtopClientMudpUpdateRequest;
import com.syrelia.mytel.update.mtop.MtopClientMudpUpdateResponse;
import com.syrelia.mytel.update.mtop.MtopClientMudpUpdateResponseData;
import com.taobao.login4android.Login;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.login.DefaultTaobaoAppProvider;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import gateway.MtopGateway;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

/** The gateway answers the update check from the account's published version and its session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateGatewayTest {

    private String outcome;
    private MtopResponse response;
    private MtopClientMudpUpdateResponseData data;

    @Before
    public void setUp() {
        Login.init(RuntimeEnvironment.getApplication(), "ttid", "1.0.0", LoginEnvType.ONLINE, new DefaultTaobaoAppProvider());
        Login.logout();
        MtopGateway.reset();
    }

    /** Sends the request as UpdateChecker builds it and waits for the listener. */
    private void check(String appVersion) {
        outcome = null;
        MtopClientMudpUpdateRequest request = new MtopClientMudpUpdateRequest();
        request.setUpdateTypes("[\"main\"]");
        request.setIdentifier("YOUR_MTL_ID");
        request.setBrand(Build.BRAND);
        request.setModel(Build.MODEL);
        request.setApiLevel(Build.VERSION.SDK_INT);
        request.setAppVersion(appVersion);
        request.setNetStatus(10);
        request.setSysOsVersion(Build.VERSION.RELEASE);
        MtopBusiness business = MtopBusiness.build(Mtop.instance("INNER", RuntimeEnvironment.getApplication()), request);
        business.registerListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int type, MtopResponse r, BaseOutDo outDo, Object context) {
                outcome = "success";
                response = r;
                data = ((MtopClientMudpUpdateResponse) outDo).getData();
            }

            @Override
            public void onError(int type, MtopResponse r, Object context) {
                outcome = "error";
                response = r;
            }

            @Override
            public void onSystemError(int type, MtopResponse r, Object context) {
                outcome = "systemError";
                response = r;
            }
        });
        business.startRequest(MtopClientMudpUpdateResponse.class);
        assertNull("answered on the main thread, after the call", outcome);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void offersThePublishedVersionOnlyToAnOlderApp() {
        Login.signIn("mytel_test", "1001");

        check("1.1.0");
        assertEquals("success", outcome);
        assertFalse(data.hasUpdate);
        assertNull(data.main);

        check("1.0.9");
        assertEquals("success", outcome);
        assertTrue(data.hasUpdate);
        assertEquals("1.1.0", data.main.version);
        assertEquals("a833a53a0a68d883d47e9d36c05b5dc6", data.main.md5);
        assertEquals("mytel-1.1.0-1", data.main.etag);
    }

    @Test
    public void refusesWithoutSession() {
        check("1.0.9");
        assertEquals("systemError", outcome);
        assertEquals("FAIL_SYS_SESSION_EXPIRED", response.getRetCode());
        assertTrue(response.isSessionInvalid());
    }
}
