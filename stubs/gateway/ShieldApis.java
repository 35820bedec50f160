// Part of the gateway replacement (see MtopGateway): the risk-scan service. The account's "shield"
// section holds the scan config and the packages known as risky, each with its verdict.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.UUID;

final class ShieldApis {

    private ShieldApis() {
    }

    static void register() {
        MtopGateway.register("mtop.wlc.kgb.cfg", ShieldApis::config);
        MtopGateway.register("mtop.wlc.kgb.syncscan", ShieldApis::scan);
        MtopGateway.register("mtop.wlc.kgb.asyncscan", ShieldApis::uninstalled);
    }

    /** mtop.wlc.kgb.cfg: the scan config. */
    static JsonObject config(JsonObject data, JsonObject account) {
        return account.getAsJsonObject("shield").getAsJsonObject("config").deepCopy();
    }

    /**
     * mtop.wlc.kgb.syncscan: a verdict for each app record of the request's data (b; id a, package
     * e), UNSAFE with the virus info when the package is known as risky, else SAFE.
     */
    static JsonObject scan(JsonObject data, JsonObject account) {
        JsonObject risky = account.getAsJsonObject("shield").getAsJsonObject("risky");
        JsonArray results = new JsonArray();
        JsonObject request = JsonParser.parseString(MtopGateway.param(data, "data")).getAsJsonObject();
        for (JsonElement element : request.getAsJsonArray("b")) {
            JsonObject app = element.getAsJsonObject();
            String pkg = MtopGateway.param(app, "e");
            JsonObject risk = risky.getAsJsonObject(pkg);
            JsonObject result = new JsonObject();
            result.addProperty("id", MtopGateway.param(app, "a"));
            result.addProperty("resultCode", risk == null ? "SAFE" : "UNSAFE");
            if (risk != null) {
                JsonObject virus = new JsonObject();
                for (String key : new String[] {"type", "level", "name", "desc"}) {
                    virus.add(key, risk.get(key));
                }
                result.add("virusInfo", virus);
                JsonObject extra = new JsonObject();
                extra.addProperty("ctu", risk.has("ctu") ? risk.get("ctu").getAsString() : "0");
                if (risk.has("official")) {
                    extra.addProperty("official", pkg + "," + risk.get("official").getAsString());
                }
                result.add("extraInfos", extra);
            }
            results.add(result);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("gid", UUID.randomUUID().toString());
        answer.add("appResults", results);
        return answer;
    }

    /** mtop.wlc.kgb.asyncscan: takes the report of uninstalled apps; it answers no data. */
    static JsonObject uninstalled(JsonObject data, JsonObject account) {
        return new JsonObject();
    }
}
