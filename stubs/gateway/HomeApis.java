// Part of the gateway replacement (see MtopGateway): the home screen's daily sign-in, its totals on
// the "mine" tab, and the user's direct feedback. The account's "home" section holds the sign-in
// state (the last day signed, the days and the data (MB) earned so far, the data a sign-in earns,
// and what the success dialog shows) and the feedback received.
package gateway;

import com.google.gson.JsonObject;

import java.time.LocalDate;

final class HomeApis {

    private HomeApis() {
    }

    static void register() {
        MtopGateway.register("mtop.alicom.app.sign.new", HomeApis::sign);
        MtopGateway.register("mtop.alicom.app.sign.user.info.query", HomeApis::signInfo);
        MtopGateway.register("com.taobao.client.user.feedback2", HomeApis::feedback);
    }

    /** app.sign.user.info.query: the days signed and the data earned so far, and whether today is. */
    static JsonObject signInfo(JsonObject data, JsonObject account) {
        JsonObject sign = account.getAsJsonObject("home").getAsJsonObject("sign");
        JsonObject info = new JsonObject();
        info.addProperty("signTotal", sign.get("signTotal").getAsString());
        info.addProperty("flowTotal", sign.get("flowTotal").getAsString());
        info.addProperty("signToday", String.valueOf(LocalDate.now().toString().equals(MtopGateway.param(sign, "lastDay"))));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "0000");
        answer.addProperty("message", "查询成功");
        answer.add("data", info);
        return answer;
    }

    /** client.user.feedback2: keeps the text with its app info; a blank or over-long text is refused. */
    static JsonObject feedback(JsonObject data, JsonObject account) throws MtopGateway.Fail {
        String content = MtopGateway.param(data, "content");
        if (content == null || content.trim().isEmpty()) {
            throw new MtopGateway.Fail("FAIL_BIZ_NULLCONTENT", "反馈内容为空");
        }
        if (content.length() > 500) {
            throw new MtopGateway.Fail("FAIL_BIZ_NULLCONTENT", "反馈内容超过500字符");
        }
        JsonObject received = new JsonObject();
        received.addProperty("content", content);
        received.addProperty("appInfo", MtopGateway.param(data, "appInfo"));
        received.addProperty("apptype", MtopGateway.param(data, "apptype"));
        account.getAsJsonObject("home").getAsJsonArray("feedback").add(received);
        return new JsonObject();
    }

    /** app.sign.new: "0000" with the new totals on a day's first sign-in, "180001" after it. */
    static JsonObject sign(JsonObject data, JsonObject account) {
        JsonObject sign = account.getAsJsonObject("home").getAsJsonObject("sign");
        String today = LocalDate.now().toString();
        JsonObject answer = new JsonObject();
        if (today.equals(MtopGateway.param(sign, "lastDay"))) {
            answer.addProperty("code", "180001");
            answer.addProperty("message", "今日已签到");
            return answer;
        }
        int flow = sign.get("flowPerDay").getAsInt();
        int days = sign.get("signTotal").getAsInt() + 1;
        int flowTotal = sign.get("flowTotal").getAsInt() + flow;
        sign.addProperty("lastDay", today);
        sign.addProperty("signTotal", days);
        sign.addProperty("flowTotal", flowTotal);
        JsonObject signData = new JsonObject();
        signData.addProperty("signTitle", "签到成功");
        signData.addProperty("signContent", "今日获得<font color='#FF7419'>" + flow + "M</font>流量，已累计签到" + days + "天");
        signData.addProperty("currentSignFlow", String.valueOf(flow));
        signData.addProperty("signTotal", String.valueOf(days));
        signData.addProperty("flowTotal", String.valueOf(flowTotal));
        signData.add("signBtn", sign.get("btn"));
        signData.add("signBtnUrl", sign.get("btnUrl"));
        signData.add("signUrl", sign.get("picUrl"));
        answer.addProperty("code", "0000");
        answer.addProperty("message", "签到成功");
        answer.add("data", signData);
        return answer;
    }
}
