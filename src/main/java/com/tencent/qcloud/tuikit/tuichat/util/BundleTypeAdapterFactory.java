package com.tencent.qcloud.tuikit.tuichat.util;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Bundle序列化器：Bundle 与 JSON 对象互转。键值为字符串、布尔、数字、嵌套 Bundle 或数组；其他类型的值交给 Gson。
 * 数字读回时，整数按 int（超出范围按 long）存放，带小数的按 double 存放。
 */
public class BundleTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (!Bundle.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        return (TypeAdapter<T>) new TypeAdapter<Bundle>() {
            @Override
            public void write(JsonWriter out, Bundle bundle) throws IOException {
                if (bundle == null) {
                    out.nullValue();
                    return;
                }
                out.beginObject();
                for (String key : bundle.keySet()) {
                    out.name(key);
                    Object value = bundle.get(key);
                    if (value == null) {
                        out.nullValue();
                    } else if (value instanceof Bundle) {
                        write(out, (Bundle) value);
                    } else {
                        gson.toJson(value, value.getClass(), out);
                    }
                }
                out.endObject();
            }

            @Override
            public Bundle read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                Bundle bundle = new Bundle();
                in.beginObject();
                while (in.hasNext()) {
                    String key = in.nextName();
                    Object value = readValue(in);
                    if (value == null) {
                        bundle.putString(key, null);
                    } else if (value instanceof Bundle) {
                        bundle.putBundle(key, (Bundle) value);
                    } else if (value instanceof String) {
                        bundle.putString(key, (String) value);
                    } else if (value instanceof Boolean) {
                        bundle.putBoolean(key, (Boolean) value);
                    } else if (value instanceof Integer) {
                        bundle.putInt(key, (Integer) value);
                    } else if (value instanceof Long) {
                        bundle.putLong(key, (Long) value);
                    } else if (value instanceof Double) {
                        bundle.putDouble(key, (Double) value);
                    } else {
                        bundle.putSerializable(key, (Serializable) value);
                    }
                }
                in.endObject();
                return bundle;
            }

            private Object readValue(JsonReader in) throws IOException {
                switch (in.peek()) {
                    case BEGIN_OBJECT:
                        return read(in);
                    case BEGIN_ARRAY:
                        ArrayList<Object> list = new ArrayList<>();
                        in.beginArray();
                        while (in.hasNext()) {
                            list.add(readValue(in));
                        }
                        in.endArray();
                        return list;
                    case BOOLEAN:
                        return in.nextBoolean();
                    case NUMBER:
                        String number = in.nextString();
                        if (number.contains(".") || number.contains("e") || number.contains("E")) {
                            return Double.parseDouble(number);
                        }
                        long l = Long.parseLong(number);
                        return l == (int) l ? (Object) (int) l : (Object) l;
                    case NULL:
                        in.nextNull();
                        return null;
                    default:
                        return in.nextString();
                }
            }
        };
    }
}
