// Small working replacement of the Orange config server (a server that can't be had), in process.
// start() publishes the groups of orange/configs.json ({group: {key: value}}; a value that is not a
// string is kept as its JSON text): each group's config is one resource named after its checksum,
// and the index lists them. Its CDN holds the files published at start; what publish() brings
// later is served by its API, by resource id. Checksums are HMAC-SHA1 keyed by the resource id.
package orange;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taobao.orange.model.ConfigDO;
import com.taobao.orange.model.IndexDO;
import com.taobao.orange.model.NameSpaceDO;
import com.taobao.orange.sync.IndexUpdateHandler;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import cn.com.chinatelecom.gateway.lib.crypto.Sha1;

public final class OrangeServer {

    public static final String CDN = "https://orange.cdn.example/";
    public static final String INDEX_URL = CDN + "index";
    private static final String CONFIG_FILE = "orange/configs.json";

    private static final Map<String, Map<String, String>> groups = new TreeMap<>();
    /** resource id -> file, as the API serves them. */
    private static final Map<String, String> api = new HashMap<>();
    /** resource id -> file, as the CDN serves them ("index": the index at start). */
    private static final Map<String, String> cdn = new HashMap<>();
    private static String indexId;

    private OrangeServer() {
    }

    public static synchronized void start() {
        groups.clear();
        try (InputStream in = OrangeServer.class.getClassLoader().getResourceAsStream(CONFIG_FILE)) {
            if (in == null) {
                throw new IllegalStateException(CONFIG_FILE + " is not on the class path");
            }
            JsonObject all = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> group : all.entrySet()) {
                Map<String, String> values = new TreeMap<>();
                for (Map.Entry<String, JsonElement> item : group.getValue().getAsJsonObject().entrySet()) {
                    JsonElement v = item.getValue();
                    values.put(item.getKey(), v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? v.getAsString() : v.toString());
                }
                groups.put(group.getKey(), values);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot load " + CONFIG_FILE, e);
        }
        api.clear();
        publishAll();
        cdn.clear();
        cdn.putAll(api);
        cdn.put("index", api.get(indexId));
    }

    /** The file at a CDN URL, or null. */
    public static synchronized String cdn(String url) {
        return url.startsWith(CDN) ? cdn.get(url.substring(CDN.length())) : null;
    }

    /** The resource that the request's "resourceId" names, or null. */
    public static synchronized String api(Map<String, String> params, String postBody) {
        return api.get(params.get("resourceId"));
    }

    /** Publishes the group's new values; the answer is what the push announces. */
    public static synchronized IndexUpdateHandler.IndexUpdateInfo publish(String group, Map<String, String> values) {
        groups.put(group, new TreeMap<>(values));
        publishAll();
        IndexUpdateHandler.IndexUpdateInfo info = new IndexUpdateHandler.IndexUpdateInfo();
        info.resourceId = indexId;
        info.md5 = checksum(api.get(indexId), indexId);
        return info;
    }

    public static String checksum(String content, String resourceId) {
        return Sha1.toHex(Sha1.hmacSha1(content, resourceId));
    }

    private static void publishAll() {
        IndexDO index = new IndexDO();
        index.cdn = CDN;
        index.namespaces = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> group : groups.entrySet()) {
            ConfigDO config = new ConfigDO();
            config.name = group.getKey();
            config.content = group.getValue();
            config.resourceId = config.name + "-" + checksum(JSON.toJSONString(config.content), config.name).substring(0, 12);
            String file = JSON.toJSONString(config);
            api.put(config.resourceId, file);
            NameSpaceDO namespace = new NameSpaceDO();
            namespace.name = config.name;
            namespace.resourceId = config.resourceId;
            namespace.md5 = checksum(file, config.resourceId);
            index.namespaces.add(namespace);
        }
        index.version = checksum(JSON.toJSONString(index.namespaces), "index").substring(0, 12);
        indexId = "index-" + index.version;
        api.put(indexId, JSON.toJSONString(index));
    }
}
