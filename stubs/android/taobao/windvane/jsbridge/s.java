// Stand-in for the WindVane web container's JS-bridge result (not served): a result code ("ret")
// and the fields a plugin puts, sent to the page as one JSON object. Where a plugin names it
// WVResult, that name is this class under its second name (a subclass with the same
// constructors).
package android.taobao.windvane.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class s {
    public static final String SUCCESS = "HY_SUCCESS";
    public static final String FAILED = "HY_FAILED";
    /** No plugin under the name, or the plugin does not handle the action. */
    public static final String NO_HANDLER = "HY_NO_HANDLER";

    private String ret;
    private final JSONObject data = new JSONObject();

    public s() {
    }

    public s(String ret) {
        this.ret = ret;
    }

    /** Marks the result a success. */
    public void a() {
        this.ret = SUCCESS;
    }

    public void a(String key, String value) {
        put(key, value);
    }

    public void a(String key, JSONObject value) {
        put(key, value);
    }

    /** Adds each field of the object. */
    public void a(JSONObject fields) {
        if (fields == null) {
            return;
        }
        Iterator<String> keys = fields.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            put(key, fields.opt(key));
        }
    }

    /**
     * The JSON text: the fields, and "ret" with the result code unless a field of that name was
     * put.
     */
    public String b() {
        try {
            JSONObject json = new JSONObject(data.toString());
            if (ret != null && !json.has("ret")) {
                json.put("ret", ret);
            }
            return json.toString();
        } catch (JSONException e) {
            return data.toString();
        }
    }

    private void put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            // Only a null key or a non-finite number throws; such a field is left out.
        }
    }
}
