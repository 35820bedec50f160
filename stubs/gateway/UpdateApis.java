// Part of the gateway replacement (see MtopGateway): the update check. The account's "update"
// section holds the latest published app ("main"); a request from an older app version gets it.
package gateway;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

final class UpdateApis {

    private UpdateApis() {
    }

    static void register() {
        MtopGateway.register("mtop.client.mudp.update", UpdateApis::update);
    }

    /** mtop.client.mudp.update: hasUpdate, with the published "main", when appVersion is older. */
    static JsonObject update(JsonObject data, JsonObject account) {
        JsonObject main = account.getAsJsonObject("update").getAsJsonObject("main");
        String appVersion = MtopGateway.param(data, "appVersion");
        String types = MtopGateway.param(data, "updateTypes");
        boolean hasUpdate = appVersion != null
                && (types == null || JsonParser.parseString(types).getAsJsonArray().contains(new JsonPrimitive("main")))
                && compareVersions(appVersion, main.get("version").getAsString()) < 0;
        JsonObject answer = new JsonObject();
        answer.addProperty("hasUpdate", hasUpdate);
        if (hasUpdate) {
            answer.add("main", main.deepCopy());
        }
        return answer;
    }

    /** Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"). */
    static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int diff = Long.compare(part(left, i), part(right, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static long part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
