// Stand-in for fastjson (the product maker's JSON library, not taken from the registry): a small
// replacement over Gson with the calls the tree makes. Untyped parsing gives JSONObject/JSONArray
// all the way down, with whole numbers as Integer/Long and the others as BigDecimal; typed parsing
// fills the class's fields; writing takes a bean's public fields and getters, in name order.
package com.alibaba.fastjson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Untyped parsing turns text into Gson's tree and toJava rebuilds it recursively as
 * JSONObject/JSONArray. Writing runs the other way: toTree builds Gson's tree, reading beans
 * through properties and propertyName and tracking the beans on the current path in an identity
 * set. toJSONObject and toJSONArray convert other values by writing them to text and parsing that
 * again.
 */
public class JSON {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static JSONObject parseObject(String text) {
        // Text that holds an array fails here with a ClassCastException, where fastjson throws its
        // own JSONException.
        return (JSONObject) parse(text);
    }

    /**
     * Gson fills the class's fields directly and calls no setters, unlike fastjson, which
     * deserializes through setters.
     */
    public static <T> T parseObject(String text, Class<T> clazz) {
        return isEmpty(text) ? null : GSON.fromJson(text, clazz);
    }

    public static JSONArray parseArray(String text) {
        return (JSONArray) parse(text);
    }

    public static <T> List<T> parseArray(String text, Class<T> clazz) {
        if (isEmpty(text)) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(text).getAsJsonArray()) {
            list.add(GSON.fromJson(element, clazz));
        }
        return list;
    }

    public static String toJSONString(Object object) {
        return GSON.toJson(toTree(object, Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>())));
    }

    static JSONObject toJSONObject(Object value) {
        if (value == null || value instanceof JSONObject) {
            return (JSONObject) value;
        }
        return parseObject(value instanceof String ? (String) value : toJSONString(value));
    }

    static JSONArray toJSONArray(Object value) {
        if (value == null || value instanceof JSONArray) {
            return (JSONArray) value;
        }
        return parseArray(value instanceof String ? (String) value : toJSONString(value));
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static Object parse(String text) {
        return isEmpty(text) ? null : toJava(JsonParser.parseString(text));
    }

    private static Object toJava(JsonElement element) {
        if (element.isJsonObject()) {
            JSONObject object = new JSONObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                object.put(entry.getKey(), toJava(entry.getValue()));
            }
            return object;
        }
        if (element.isJsonArray()) {
            JSONArray array = new JSONArray();
            for (JsonElement item : element.getAsJsonArray()) {
                array.add(toJava(item));
            }
            return array;
        }
        if (element.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        String s = primitive.getAsString();
        if (!primitive.isNumber()) {
            return s;
        }
        if (s.indexOf('.') >= 0 || s.indexOf('e') >= 0 || s.indexOf('E') >= 0) {
            return new BigDecimal(s);
        }
        BigInteger whole = new BigInteger(s);
        if (whole.bitLength() < 32) {
            return whole.intValue();
        }
        return whole.bitLength() < 64 ? (Object) whole.longValue() : whole;
    }

    /** The object as Gson's tree; a bean already being written higher up (a cycle) becomes null. */
    private static JsonElement toTree(Object value, Set<Object> open) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof CharSequence || value instanceof Character) {
            return new JsonPrimitive(value.toString());
        }
        if (value instanceof Enum) {
            return new JsonPrimitive(((Enum<?>) value).name());
        }
        if (value instanceof Date) {
            return new JsonPrimitive(((Date) value).getTime());
        }
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.add(String.valueOf(entry.getKey()), toTree(entry.getValue(), open));
            }
            return object;
        }
        JsonArray array = new JsonArray();
        if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) {
                array.add(toTree(item, open));
            }
            return array;
        }
        if (value.getClass().isArray()) {
            for (int i = 0, n = Array.getLength(value); i < n; i++) {
                array.add(toTree(Array.get(value, i), open));
            }
            return array;
        }
        // A cycle writes null here, which Gson then drops from the enclosing object. A bean met
        // twice outside a cycle is written out again in full. fastjson writes both as a $ref
        // reference by default.
        if (!open.add(value)) {
            return JsonNull.INSTANCE;
        }
        JsonObject object = new JsonObject();
        for (Map.Entry<String, Object> property : properties(value).entrySet()) {
            object.add(property.getKey(), toTree(property.getValue(), open));
        }
        open.remove(value);
        return object;
    }

    /** A bean's public instance fields, then its getters (getX/isX), which win on a shared name. */
    private static Map<String, Object> properties(Object bean) {
        Map<String, Object> properties = new TreeMap<>();
        try {
            for (Field field : bean.getClass().getFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                    field.setAccessible(true);
                    properties.put(field.getName(), field.get(bean));
                }
            }
            for (Method method : bean.getClass().getMethods()) {
                String name = method.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix == 0 || name.length() == prefix || method.getParameterTypes().length != 0
                        || Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class
                        || (prefix == 2 ? method.getReturnType() != boolean.class : method.getReturnType() == void.class)) {
                    continue;
                }
                method.setAccessible(true);
                properties.put(propertyName(name.substring(prefix)), method.invoke(bean));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot write " + bean.getClass().getName(), e);
        }
        return properties;
    }

    private static String propertyName(String name) {
        if (name.length() > 1 && Character.isUpperCase(name.charAt(1))) {
            return name;
        }
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
