// Small working replacement of the app's mtop server (a server that can't be had): answers each API
// in process from the state of ONE test account, which starts from gateway/account.json (class path),
// is kept in memory and changes as the server's would. Each area's APIs live in one class that
// registers its handlers (see the static block); its state is its own section of account.json.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taobao.login4android.Login;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class MtopGateway {

    /** One API: computes the answer's data from the request's data and the account's state. */
    public interface Api {
        JsonObject answer(JsonObject data, JsonObject account) throws Fail;
    }

    /** A business error: the answer's ret is "code::message". */
    public static class Fail extends Exception {
        final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Map<String, Api> APIS = new HashMap<String, Api>();

    private static JsonObject account;

    static {
        UpdateApis.register();
        PalmApis.register();
        XiaohaoApis.register();
        ShieldApis.register();
        HomeApis.register();
    }

    private MtopGateway() {
    }

    public static void register(String api, Api handler) {
        APIS.put(api, handler);
    }

    /** Answers one request with its envelope {"api", "v", "ret": ["CODE::message"], "data"}. */
    public static synchronized String answer(String api, String version, boolean needSession, JsonObject data) {
        Api handler = APIS.get(api);
        JsonObject result = new JsonObject();
        String ret = "SUCCESS::调用成功";
        if (handler == null) {
            ret = "FAIL_SYS_API_NOT_FOUNDED::API不存在";
        } else if (needSession && !Login.checkSessionValid()) {
            ret = "FAIL_SYS_SESSION_EXPIRED::Session过期";
        } else {
            try {
                result = handler.answer(data, account());
            } catch (Fail fail) {
                ret = fail.code + "::" + fail.getMessage();
            }
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("api", api);
        envelope.addProperty("v", version);
        JsonArray rets = new JsonArray();
        rets.add(ret);
        envelope.add("ret", rets);
        envelope.add("data", result);
        return envelope.toString();
    }

    /** Puts the account back to the state of its file. */
    public static synchronized void reset() {
        try (Reader in = new InputStreamReader(MtopGateway.class.getResourceAsStream("account.json"), StandardCharsets.UTF_8)) {
            account = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("gateway/account.json", e);
        }
    }

    static JsonObject account() {
        if (account == null) {
            reset();
        }
        return account;
    }

    /** A request parameter as text, or null when it is not sent. */
    static String param(JsonObject data, String name) {
        JsonElement value = data.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
