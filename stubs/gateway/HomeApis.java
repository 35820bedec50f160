// Part of the gateway replacement (see MtopGateway): the home screen's daily sign-in. The account's
// "home" section holds the sign-in state: the last day signed, the days and the data (MB) earned so
// far, the data a sign-in earns, and what the success dialog shows.
package gateway;

import com.google.gson.JsonObject;

import java.time.LocalDate;

final class HomeApis {

    private HomeApis() {
    }

    static void register() {
        MtopGateway.register("mtop.alicom.app.sign.new", HomeApis::sign);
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
