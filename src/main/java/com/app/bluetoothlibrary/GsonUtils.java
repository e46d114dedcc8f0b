package com.app.bluetoothlibrary;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
    private static Gson gson = null;

    static {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            // Applies only to Date fields. This single instance is shared by all calls.
            builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
            gson = builder.create();
        }
    }

    private GsonUtils() {}

    /**
     * 将对象转成json格式
     *
     * @param object
     * @return String
     */
    public static String beanToString(Object object) {
        // Returns null if serialization fails.
        String gsonString = null;
        try {
            if (gson != null) {
                gsonString = gson.toJson(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gsonString;
    }

    /**
     * 将json格式转成对象, 或者json格式，List<T>的json串转成 List<T>
     *
     * @param gsonString
     * @param cls 要转化为的对象
     * @return
     */
    public static <T> T stringToBean(String gsonString, Class<T> cls) {
        // Returns null on malformed JSON; other exceptions reach the caller.
        T t = null;
        try {
            if (gson != null) {
                t = gson.fromJson(gsonString, cls);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * json格式转成list类型, 如果为 list<t> 中有 另一个 list 则无法解析
     *
     * @param gsonString
     * @return
     */
    public static <T> List<T> stringToList(String gsonString, Class<T> cls) {
        // Input must be a JSON array, or an uncaught IllegalStateException is thrown. If an
        // element fails to convert, the elements parsed so far are returned.
        List<T> list = new ArrayList<T>();
        try {
            if (gson != null) {
                JsonArray array = new JsonParser().parse(gsonString).getAsJsonArray();
                for (JsonElement jsonElement : array) {
                    list.add(gson.fromJson(jsonElement, cls));
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return list;
    }

}
