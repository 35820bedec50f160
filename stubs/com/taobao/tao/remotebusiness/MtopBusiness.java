// Small working replacement of the mtop client's request (not served): reads the request object
// (its API_NAME, VERSION, NEED_SESSION fields and its data fields, or a plain MtopRequest), asks the
// in-process gateway (stubs/gateway), parses the answer's envelope into the response class and
// calls the listener on the main thread. Each request is numbered by the tree's SeqNoGenerator (in
// the log); an expired session asks the sign-in hook (remotebusiness.login) to log in.
package com.taobao.tao.remotebusiness;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taobao.tao.remotebusiness.login.IRemoteLogin;
import com.taobao.tao.remotebusiness.login.SessionLogin;

import java.nio.charset.StandardCharsets;

import anetwork.channel.util.SeqNoGenerator;
import gateway.MtopGateway;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

public class MtopBusiness {

    private static final Gson GSON = new Gson();

    private static final IRemoteLogin REMOTE_LOGIN = new SessionLogin();

    private final Object request;

    private IRemoteBaseListener listener;

    /** Whether an expired session opens the login page. */
    boolean showLoginUI;

    MtopBusiness(Object request) {
        this.request = request;
    }

    public static MtopBusiness build(Mtop mtop, IMTOPDataObject request) {
        return new MtopBusiness(request);
    }

    public MtopBusiness registerListener(IRemoteBaseListener listener) {
        this.listener = listener;
        return this;
    }

    /** Both methods reach the gateway alike. */
    public MtopBusiness reqMethod(MethodEnum method) {
        return this;
    }

    public MtopResponse syncRequest() {
        String api;
        String version;
        boolean needSession;
        JsonObject data;
        if (request instanceof MtopRequest) {
            MtopRequest plain = (MtopRequest) request;
            api = plain.getApiName();
            version = plain.getVersion();
            needSession = false;
            data = JsonParser.parseString(plain.getData()).getAsJsonObject();
        } else {
            data = GSON.toJsonTree(request).getAsJsonObject();
            api = data.remove("API_NAME").getAsString();
            version = data.remove("VERSION").getAsString();
            needSession = data.remove("NEED_SESSION").getAsBoolean();
            data.remove("NEED_ECODE");
        }
        String seqNo = SeqNoGenerator.createSeqNo("MTOP", "");
        String answer = MtopGateway.answer(api, version, needSession, data);
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.VerboseEnable)) {
            Log.d("mtopsdk", seqNo + " " + api + " " + data + " -> " + answer);
        }
        return new MtopResponse(answer);
    }

    public void startRequest() {
        startRequest(null);
    }

    /** Answers through the listener; on success outClass, a BaseOutDo, is filled from the answer. */
    public void startRequest(Class<?> outClass) {
        final MtopResponse response = syncRequest();
        BaseOutDo outDo = null;
        if (response.isApiSuccess() && outClass != null && BaseOutDo.class.isAssignableFrom(outClass)) {
            outDo = (BaseOutDo) GSON.fromJson(new String(response.getBytedata(), StandardCharsets.UTF_8), outClass);
        }
        final BaseOutDo result = outDo;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (showLoginUI && response.isSessionInvalid()) {
                    REMOTE_LOGIN.login(true);
                }
                if (listener == null) {
                    return;
                }
                if (response.isApiSuccess()) {
                    listener.onSuccess(0, response, result, null);
                } else if (response.isSystemError()) {
                    listener.onSystemError(0, response, null);
                } else {
                    listener.onError(0, response, null);
                }
            }
        });
    }
}
