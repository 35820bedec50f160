// Stand-in for fastjson's JSONArray (the product maker's JSON library, not taken from the
// registry): a List whose getters convert the item they find; written as JSON text by toString.
// See JSON.
package com.alibaba.fastjson;

import java.util.ArrayList;

public class JSONArray extends ArrayList<Object> {

    public JSONObject getJSONObject(int index) {
        return JSON.toJSONObject(get(index));
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
