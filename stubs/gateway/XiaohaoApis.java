// Part of the gateway replacement (see MtopGateway): the secret-number APIs. The account's
// "xiaohao" section holds the bound real number ("phoneNo"), the SMS flags, the slots (each with
// its secretNoDTO: switch, do-not-disturb window, blacklist), the SMS the server keeps for each
// secret number with their read marks, the call records, and the codes sent by SMS.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class XiaohaoApis {

    private static final SecureRandom RANDOM = new SecureRandom();

    private XiaohaoApis() {
    }

    static void register() {
        MtopGateway.register("mtop.alicom.user.slot.get", XiaohaoApis::slots);
        MtopGateway.register("mtop.alicom.secret.push.call", XiaohaoApis::pushCall);
        MtopGateway.register("mtop.alicom.secret.switch", XiaohaoApis::setSwitch);
        MtopGateway.register("mtop.alicom.secret.time.shutdown", XiaohaoApis::shutdown);
        MtopGateway.register("mtop.alicom.secret.sms.agree", XiaohaoApis::smsAgree);
        MtopGateway.register("mtop.alicom.secret.blacklist.get", (data, account) -> blacklist(data, account, 0));
        MtopGateway.register("mtop.alicom.secret.blacklist.add", (data, account) -> blacklist(data, account, 1));
        MtopGateway.register("mtop.alicom.secret.blacklist.del", (data, account) -> blacklist(data, account, -1));
        MtopGateway.register("mtop.alicom.secret.sms.get", XiaohaoApis::smsGet);
        MtopGateway.register("mtop.alicom.secret.sms.readed", XiaohaoApis::smsRead);
        MtopGateway.register("mtop.alicom.secret.records.get", XiaohaoApis::records);
        MtopGateway.register("mtop.alicom.secret.record.del", XiaohaoApis::recordDel);
        MtopGateway.register("mtop.alicom.slot.alias.set", XiaohaoApis::aliasSet);
        MtopGateway.register("mtop.alicom.secret.code.send", XiaohaoApis::codeSend);
        MtopGateway.register("mtop.alicom.secret.code.verify", XiaohaoApis::codeVerify);
        MtopGateway.register("mtop.alicom.ns.mobile.verify", XiaohaoApis::mobileVerify);
    }

    /** The text of the code SMS last sent to phoneNo (the carrier's delivery to that phone), or null. */
    public static String codeSentTo(String phoneNo) {
        synchronized (MtopGateway.class) {
            JsonElement code = state(MtopGateway.account()).getAsJsonObject("codes").get(phoneNo);
            return code == null ? null : code.getAsString();
        }
    }

    /** user.slot.get: the flags and every slot of the account. */
    static JsonObject slots(JsonObject data, JsonObject account) {
        JsonObject state = state(account);
        JsonObject answer = new JsonObject();
        answer.add("ussdAlert", state.get("ussdAlert"));
        answer.add("smsAgree", state.get("smsAgree"));
        answer.add("smsAppPushSwith", state.get("smsAppPushSwith"));
        answer.add("slots", state.getAsJsonArray("slots").deepCopy());
        return answer;
    }

    /**
     * secret.push.call: links the real number to the peer for the next call through the secret
     * number, and records that call. The real number must be the one bound to the account.
     */
    static JsonObject pushCall(JsonObject data, JsonObject account) throws MtopGateway.Fail {
        JsonObject state = state(account);
        JsonObject secret = secretNo(state, MtopGateway.param(data, "secretNo"));
        if (!state.get("phoneNo").getAsString().equals(MtopGateway.param(data, "phoneNo"))) {
            throw new MtopGateway.Fail("FAIL_BIZ_FORBIDDEN", "主号与小号绑定不一致");
        }
        if (!"OPENED".equals(secret.get("switchStatus").getAsString())) {
            throw new MtopGateway.Fail("FAIL_BIZ_SWITCH_CLOSED", "小号已关闭");
        }
        int next = state.get("nextRecordId").getAsInt();
        state.addProperty("nextRecordId", next + 1);
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(next));
        record.add("slotId", slotOf(state, secret).get("slotId"));
        record.addProperty("peerNo", MtopGateway.param(data, "peerNo"));
        record.addProperty("callTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        record.addProperty("callType", "MASTER");
        state.getAsJsonArray("records").add(record);
        return result("true");
    }

    /** secret.switch: switchStatus "1" opens the secret number, "0" closes it. */
    static JsonObject setSwitch(JsonObject data, JsonObject account) throws MtopGateway.Fail {
        JsonObject secret = secretNo(state(account), MtopGateway.param(data, "secretNo"));
        secret.addProperty("switchStatus", openedOrClosed(MtopGateway.param(data, "switchStatus")));
        return result("true");
    }

    /** secret.time.shutdown: the do-not-disturb switch, and the window's ends that are sent. */
    static JsonObject shutdown(JsonObject data, JsonObject account) throws MtopGateway.Fail {
        JsonObject secret = secretNo(state(account), MtopGateway.param(data, "secretNo"));
        secret.addProperty("autoShutStatus", openedOrClosed(MtopGateway.param(data, "autoShutStatus")));
        for (String[] end : new String[][]{{"beg", "undisturbBeg"}, {"end", "undisturbEnd"}}) {
            if (MtopGateway.param(data, end[0]) != null) {
                secret.addProperty(end[1], MtopGateway.param(data, end[0]));
            }
        }
        return result("true");
    }

    /** secret.sms.agree: type "1" agrees to SMS through the app and turns its push on, "0" turns the push off. */
    static JsonObject smsAgree(JsonObject data, JsonObject account) {
        JsonObject state = state(account);
        boolean on = "1".equals(MtopGateway.param(data, "type"));
        if (on) {
            state.addProperty("smsAgree", "true");
        }
        state.addProperty("smsAppPushSwith", String.valueOf(on));
        return result("true");
    }

    /** secret.blacklist.get/add/del (change 0/1/-1): blacks is one number; the answer is the whole blacklist. */
    static JsonObject blacklist(JsonObject data, JsonObject account, int change) throws MtopGateway.Fail {
        JsonObject secret = secretNo(state(account), MtopGateway.param(data, "secretNo"));
        if (!secret.has("blackList")) {
            secret.add("blackList", new JsonArray());
        }
        JsonArray list = secret.getAsJsonArray("blackList");
        if (change != 0) {
            JsonPrimitive entry = new JsonPrimitive(MtopGateway.param(data, "blacks"));
            list.remove(entry);
            if (change > 0) {
                list.add(entry);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("result", list.deepCopy());
        return answer;
    }

    /** secret.sms.get: the secret number's SMS after its read mark, oldest first, at most rows. */
    static JsonObject smsGet(JsonObject data, JsonObject account) throws MtopGateway.Fail {
        JsonObject state = state(account);
        String secretNo = secretNo(state, MtopGateway.param(data, "secretNo")).get("secretNo").getAsString();
        long read = state.getAsJsonObject("readMarks").has(secretNo) ? state.getAsJsonObject("readMarks").get(secretNo).getAsLong() : 0;
        long rows = Long.parseLong(MtopGateway.param(data, "rows"));
        JsonArray page = new JsonArray();
        JsonArray kept = state.getAsJsonObject("messages").getAsJsonArray(secretNo);
        for (int i = 0; kept != null && i < kept.size() && page.size() < rows; i++) {
            JsonObject sms = kept.get(i).getAsJsonObject();
            if (sms.get("id").getAsLong() > read) {
                JsonObject copy = sms.deepCopy();
                copy.addProperty("calledNo", secretNo);
                page.add(copy);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("result", page);
        return answer;
    }

    /** secret.sms.readed: moves the secret number's read mark up to maxId. */
    static JsonObject smsRead(JsonObject data, JsonObject account) throws MtopGateway.Fail {
        JsonObject state = state(account);
        String secretNo = secretNo(state, MtopGateway.param(data, "secretNo")).get("secretNo").getAsString();
        JsonObject marks = state.getAsJsonObject("readMarks");
        long read = marks.has(secretNo) ? marks.get(secretNo).getAsLong() : 0;
        marks.addProperty(secretNo, Math.max(read, Long.parseLong(MtopGateway.param(data, "maxId"))));
        return result("true");
    }

    /** secret.records.get: the call records after minRecordId, oldest first, at most num. */
    static JsonObject records(JsonObject data, JsonObject account) {
        String min = MtopGateway.param(data, "minRecordId");
        long after = min == null ? 0 : Long.parseLong(min);
        int num = Integer.parseInt(MtopGateway.param(data, "num"));
        JsonArray page = new JsonArray();
        for (JsonElement record : state(account).getAsJsonArray("records")) {
            if (record.getAsJsonObject().get("id").getAsLong() > after && page.size() < num) {
                page.add(record.deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("result", page);
        return answer;
    }

    /** secret.record.del: deletes one call record. */
    static JsonObject recordDel(JsonObject data, JsonObject account) {
        JsonArray records = state(account).getAsJsonArray("records");
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i).getAsJsonObject().get("id").getAsString().equals(MtopGateway.param(data, "recordId"))) {
                records.remove(i);
            }
        }
        return result("true");
    }

    /** slot.alias.set: the alias of the slot that holds the secret number. */
    static JsonObject aliasSet(JsonObject data, JsonObject account) throws MtopGateway.Fail {
        JsonObject state = state(account);
        slotOf(state, secretNo(state, MtopGateway.param(data, "secretNo"))).addProperty("slotAlias", MtopGateway.param(data, "alias"));
        return result("true");
    }

    /** secret.code.send: a new six-digit code for the mobile number, sent to it by SMS. */
    static JsonObject codeSend(JsonObject data, JsonObject account) throws MtopGateway.Fail {
        String phoneNo = MtopGateway.param(data, "phoneNo");
        if (phoneNo == null || !phoneNo.matches("1\\d{10}")) {
            throw new MtopGateway.Fail("FAIL_BIZ_PHONE_NO_ERROR", "手机号码不正确");
        }
        state(account).getAsJsonObject("codes").addProperty(phoneNo, String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000)));
        return result("true");
    }

    /** secret.code.verify: the code last sent to the number binds it as the real number; any other is refused. */
    static JsonObject codeVerify(JsonObject data, JsonObject account) throws MtopGateway.Fail {
        JsonObject state = state(account);
        String phoneNo = MtopGateway.param(data, "phoneNo");
        JsonElement code = phoneNo == null ? null : state.getAsJsonObject("codes").get(phoneNo);
        if (code == null || !code.getAsString().equals(MtopGateway.param(data, "ackCode"))) {
            throw new MtopGateway.Fail("FAIL_BIZ_ACK_CODE_ERROR", "验证码错误");
        }
        state.getAsJsonObject("codes").remove(phoneNo);
        bind(state, phoneNo);
        return result("true");
    }

    /**
     * ns.mobile.verify: the carrier's check of the token it gave for the number (a plain stand-in:
     * any token passes for a mobile number), which binds the number as the real number.
     */
    static JsonObject mobileVerify(JsonObject data, JsonObject account) {
        String number = MtopGateway.param(data, "number");
        String token = MtopGateway.param(data, "token");
        boolean pass = token != null && !token.isEmpty() && number != null && number.matches("1\\d{10}");
        if (pass) {
            bind(state(account), number);
        }
        JsonObject module = new JsonObject();
        module.addProperty("verifyResult", pass ? "PASS" : "REJECT");
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "OK");
        answer.add("module", module);
        return answer;
    }

    private static void bind(JsonObject state, String phoneNo) {
        state.addProperty("phoneNo", phoneNo);
        for (JsonElement slot : state.getAsJsonArray("slots")) {
            slot.getAsJsonObject().addProperty("phoneNo", phoneNo);
        }
    }

    private static JsonObject state(JsonObject account) {
        return account.getAsJsonObject("xiaohao");
    }

    /** The secretNoDTO of the account's slot that holds secretNo. */
    private static JsonObject secretNo(JsonObject state, String secretNo) throws MtopGateway.Fail {
        for (JsonElement slot : state.getAsJsonArray("slots")) {
            JsonObject secret = slot.getAsJsonObject().getAsJsonObject("secretNoDTO");
            if (secret != null && secret.get("secretNo").getAsString().equals(secretNo)) {
                return secret;
            }
        }
        throw new MtopGateway.Fail("FAIL_BIZ_SECRET_NO_NOT_EXIST", "小号不存在");
    }

    private static JsonObject slotOf(JsonObject state, JsonObject secret) {
        for (JsonElement slot : state.getAsJsonArray("slots")) {
            if (slot.getAsJsonObject().get("secretNoDTO") == secret) {
                return slot.getAsJsonObject();
            }
        }
        throw new IllegalStateException();
    }

    private static String openedOrClosed(String flag) {
        return "1".equals(flag) ? "OPENED" : "CLOSED";
    }

    private static JsonObject result(String value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", value);
        return answer;
    }
}
