/*
 * Gson helpers that parse JSON text into beans or bean lists, optionally from one named member of
 * a JSON object, and serialize objects back. Every call builds a fresh Gson with a Bundle adapter
 * factory registered.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    /**
     * json字符串解析成为javabean对象
     */
    public static <T> T parserJsonToArrayBean(String jsonString, Class<T> cls) {
        T t = null;
        // Null or empty input throws here, unlike the list parser, which returns null.
        if (TextUtils.isEmpty(jsonString)) {
            throw new RuntimeException("json字符串为空");
        }
        JsonParser parse = new JsonParser();
        JsonElement jsonElement = parse.parse(jsonString);
        if (jsonElement.isJsonNull()) {
            throw new RuntimeException("json字符串为空");
        }
        // Only a top-level object is accepted; an array or a primitive such as [1] throws.
        if (!jsonElement.isJsonObject()) {
            throw new RuntimeException("json不是一个对象");
        }
        Gson gson = getGson();
        t = gson.fromJson(jsonElement, cls);
        return t;

    }

    /**
     * json字符串解析成为javabean对象
     */
    public static <T> T parserJsonToArrayBean(String jsonString, String note, Class<T> cls) {
        // getNoteJsonString returns null for a missing member or bad input, and that null then
        // throws as empty input.
        String data = getNoteJsonString(jsonString, note);
        return parserJsonToArrayBean(data, cls);

    }


    /**
     * json字符串【数组】解析成为javabean对象列表
     */
    public static <T> List<T> parserJsonToArrayBeans(String jsonString, Class<T> cls) {
        // The result is null for empty input, for malformed JSON that Gson reports as
        // JsonSyntaxException, or for a top level that is not an array. An empty array gives an
        // empty list.
        List<T> list = null;

        try {
            if (TextUtils.isEmpty(jsonString)) {
                return null;
            }
            JsonParser parser = new JsonParser();
            JsonElement jsonElement = parser.parse(jsonString);
            if (jsonElement.isJsonNull()) {
                return null;
            }

            if (jsonElement.isJsonArray()) {
                JsonArray array = jsonElement.getAsJsonArray();

                list = new ArrayList<>();
                for (final JsonElement elem : array) {
                    // Each element is converted separately with a new Gson from getGson.
                    list.add(getGson().fromJson(elem, cls));
                }

            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
        return list;

    }


    /**
     * 返回json指定note的字符串数据
     */
    public static String getNoteJsonString(String jsonString, String note) {
        try {
            if (TextUtils.isEmpty(jsonString)) {
                return null;
            }
            if (TextUtils.isEmpty(note)) {
                return null;
            }
            JsonParser parser = new JsonParser();
            JsonElement jsonElement = parser.parse(jsonString);


            // Only an object has named members, so arrays and primitives give null.
            if (jsonElement.isJsonNull() || !jsonElement.isJsonObject()) {
                return null;
            }
            JsonElement str = jsonElement.getAsJsonObject().get(note);
            // toString returns the member as JSON text. For {"a":"x"} and note "a" the result is
            // "x" with its quotes kept, and {"a":{"b":1}} gives {"b":1}.
            String data = str == null ? null : str.toString();
            return data;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * json字符串解析成为javabean对象 【返回json指定note的字符串数据json数组，并在解析成javabean】
     */
    public static <T> List<T> parserJsonToArrayBeans(String jsonString, String note, Class<T> cls) {
        // Selects the named member, then parses it as an array; any null along the way yields
        // null.
        return parserJsonToArrayBeans(getNoteJsonString(jsonString, note), cls);
    }


    /**
     * 根据实体返回序列化后的json字符串 Gson
     */
    public static String toJsonString(Object object) {
        // Null input and a failure during serialization both give null, and the exception is only
        // printed.
        String gsonStr = null;
        if (object != null) {
            try {
                //将Javabean转成Json字符串
                Gson gson = getGson();
                gsonStr = gson.toJson(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return gsonStr;
    }

    public static Gson getGson() {
        // A new builder and Gson are created per call, so every caller gets the same configuration
        // with no shared instance.
        GsonBuilder builder = new GsonBuilder();
        //Bundle序列化器
        BundleTypeAdapterFactory factory = new BundleTypeAdapterFactory();
        builder.registerTypeAdapterFactory(factory);
        return builder.create();
    }
}
