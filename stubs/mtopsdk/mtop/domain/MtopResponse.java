// Stand-in for the mtop client SDK (not served): one answer of the gateway, read from its envelope
// {"api", "v", "ret": ["CODE::message"], "data": {...}}.
package mtopsdk.mtop.domain;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class MtopResponse {

    private final String api;

    private final String v;

    private final String retCode;

    private final String retMsg;

    private final byte[] bytedata;

    private JSONObject dataJsonObject;

    public MtopResponse(String envelope) {
        JsonObject answer = JsonParser.parseString(envelope).getAsJsonObject();
        api = answer.get("api").getAsString();
        v = answer.get("v").getAsString();
        String[] ret = answer.getAsJsonArray("ret").get(0).getAsString().split("::", 2);
        retCode = ret[0];
        retMsg = ret.length > 1 ? ret[1] : "";
        bytedata = envelope.getBytes(StandardCharsets.UTF_8);
        try {
            dataJsonObject = new JSONObject(answer.getAsJsonObject("data").toString());
        } catch (Exception e) {
            dataJsonObject = null;
        }
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    /** The whole answer as it came from the gateway. */
    public byte[] getBytedata() {
        return bytedata;
    }

    public JSONObject getDataJsonObject() {
        return dataJsonObject;
    }

    public boolean isApiSuccess() {
        return "SUCCESS".equals(retCode);
    }

    public boolean isSystemError() {
        return retCode.startsWith("FAIL_SYS_");
    }

    public boolean isSessionInvalid() {
        return "FAIL_SYS_SESSION_EXPIRED".equals(retCode);
    }

    public boolean isExpiredRequest() {
        return "FAIL_SYS_REQUEST_EXPIRED".equals(retCode);
    }

    /** An error of the client itself rather than of the server. */
    public boolean isMtopSdkError() {
        return retCode.startsWith("ANDROID_SYS_");
    }

    @Override
    public String toString() {
        return "MtopResponse[api=" + api + ", v=" + v + ", retCode=" + retCode + ", retMsg=" + retMsg
                + ", data=" + dataJsonObject + "]";
    }
}
