// Stand-in for fastjson's JSONObject (the product maker's JSON library, not taken from the
// registry): a Map in insertion order whose getters convert the value they find; written as JSON
// text by toString. See JSON.
package com.alibaba.fastjson;

import java.util.LinkedHashMap;

public class JSONObject extends LinkedHashMap<String, Object> {

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }

    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    public JSONObject getJSONObject(String key) {
        return JSON.toJSONObject(get(key));
    }

    public JSONArray getJSONArray(String key) {
        return JSON.toJSONArray(get(key));
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
