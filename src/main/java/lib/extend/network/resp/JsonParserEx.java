package lib.extend.network.resp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import lib.extend.model.EVal;
import lib.extend.model.inject.BindList;
import lib.extend.model.inject.BindObj;
import lib.extend.util.ReflectionUtil;

/**
 * JSON helpers and the binding of JSON objects to EVals. Every helper accepts a null object.
 */
public class JsonParserEx
{
    /**
     * 0 when missing or not a number; numeric strings are parsed.
     */
    public static int getInt(JSONObject json, String key)
    {
        return json == null ? 0 : json.optInt(key, 0);
    }

    /**
     * "" when missing or null.
     */
    public static String getString(JSONObject json, String key)
    {
        if (json == null || json.isNull(key))
        {
            return "";
        }
        return json.optString(key, "");
    }

    public static JSONObject getJSONObject(JSONObject json, String key)
    {
        return json == null ? null : json.optJSONObject(key);
    }

    public static JSONArray getJSONArray(JSONObject json, String key)
    {
        return json == null ? null : json.optJSONArray(key);
    }

    /**
     * Fills a new clazz from json and sets it as the data of resp. A null json leaves resp as it
     * is.
     */
    public static <T extends EVal> void setEV(Class<T> clazz, IResponse<T> resp, JSONObject json) throws JSONException
    {
        if (json == null)
        {
            return;
        }
        resp.setData(toEV(clazz, json));
    }

    /**
     * One clazz per object of array; a null array gives an empty list.
     */
    public static <T extends EVal> void setEVs(Class<T> clazz, IListResponse<T> resp, JSONArray array) throws JSONException
    {
        List<T> list = new ArrayList<>();
        if (array != null)
        {
            for (int i = 0; i < array.length(); i++)
            {
                JSONObject o = array.optJSONObject(i);
                if (o != null)
                {
                    list.add(toEV(clazz, o));
                }
            }
        }
        resp.setData(list);
    }

    public static <T extends EVal> T toEV(Class<T> clazz, JSONObject json) throws JSONException
    {
        T ev = ReflectionUtil.newInst(clazz);
        if (ev != null)
        {
            fill(ev, json);
        }
        return ev;
    }

    /**
     * For each constant of the EVal's enum present and not null in json: an object under
     * {@link BindObj} becomes that EVal, an array under {@link BindList} a list of that EVal (raw
     * values for void.class), other objects and arrays their JSON text, and plain values stay as
     * they are.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void fill(EVal ev, JSONObject json) throws JSONException
    {
        Class<? extends Enum> enumClass = ev.getEnumClass();
        if (enumClass == null)
        {
            return;
        }
        for (Enum key : enumClass.getEnumConstants())
        {
            String name = key.name();
            if (!json.has(name) || json.isNull(name))
            {
                continue;
            }
            Object value = json.get(name);
            BindObj bindObj = annotation(enumClass, name, BindObj.class);
            BindList bindList = annotation(enumClass, name, BindList.class);
            if (bindObj != null && bindObj.value() != EVal.class && value instanceof JSONObject)
            {
                ev.put(key, toEV(bindObj.value(), (JSONObject) value));
            }
            else if (bindList != null && value instanceof JSONArray)
            {
                JSONArray array = (JSONArray) value;
                List<Object> list = new ArrayList<>();
                boolean bind = EVal.class.isAssignableFrom(bindList.value());
                for (int i = 0; i < array.length(); i++)
                {
                    Object item = array.get(i);
                    list.add(bind && item instanceof JSONObject ? toEV(bindList.value(), (JSONObject) item) : item);
                }
                ev.put(key, list);
            }
            else if (value instanceof JSONObject || value instanceof JSONArray)
            {
                ev.put(key, value.toString());
            }
            else
            {
                ev.put(key, value);
            }
        }
    }

    private static <A extends java.lang.annotation.Annotation> A annotation(Class<?> enumClass, String name, Class<A> a)
    {
        try
        {
            return enumClass.getField(name).getAnnotation(a);
        }
        catch (NoSuchFieldException e)
        {
            return null;
        }
    }
}
