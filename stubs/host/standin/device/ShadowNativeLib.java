package standin.device;

import com.app.yakimplibrary.NativeLib;
import com.app.yakimplibrary.beans.DataBeanBase;
import com.app.yakimplibrary.beans.sleep.SleepBeanA4;
import com.app.yakimplibrary.impl.ImplBase;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the absent native codec library "yakimplibrary" behind com.app.yakimplibrary.NativeLib:
 * a Robolectric shadow (registered in robolectric.properties, which also makes the class's
 * System.loadLibrary a no-op). The real wire format is unknown; this codec speaks a frame format of its own,
 * which only the simulated device (YakWatch) understands.
 *
 * Request, app to device (handleAppRequest, handleWatchThemeRequest, NativeLibOximeter.handleOximeterRequest):
 *   [0] 0x5A  [1] function (0xA1 setting, 0xA2 control, 0xA3 data sync, 0xA4 factory test, 0xA5 watch theme,
 *   0xF0 oximeter)  [2] request mode (EnRequestMode code)  [3] option code  [4] n = number of int parameters,
 *   then n ints of 4 bytes big-endian, then the injected bytes (watch theme file data), if any.
 * Response, device to app:
 *   [0] 0x5B  [1] function  [2] kind: 0 data, handed to the Impl's deviceResponse; 1 result, handed to
 *   settingResponse / controlResponse / factoryTestResponse / themeConfigResponse / oxResponse  [3] option,
 *   then UTF-8 JSON {"t":"<bean class under com.app.yakimplibrary.beans>","v":{<bean fields>}}; an element
 *   of a field typed DataBeanBase names its class in "@t".
 * A watch theme file (SEND_FILE_DATA) goes in chunks of at most CHUNK bytes with the parameters
 * [offset, total]; each progress reply of the device makes the codec send the next chunk through the
 * Impl's sendCommand. Manufacturer data is not used: the stand-in encrypts nothing.
 */
@Implements(NativeLib.class)
public class ShadowNativeLib {
    public static final int REQUEST = 0x5A;
    public static final int RESPONSE = 0x5B;
    public static final int OXIMETER = 0xF0;
    private static final int THEME = 0xA5;
    private static final int SEND_FILE_DATA = 4;
    static final int CHUNK = 180;
    private static final String BEANS = "com.app.yakimplibrary.beans.";
    private static final String[] RESULT_METHODS = {"settingResponse", "controlResponse", null, "factoryTestResponse", "themeConfigResponse"};

    static final Gson GSON = new GsonBuilder().registerTypeAdapter(DataBeanBase.class,
            (JsonDeserializer<DataBeanBase>) (json, type, ctx) ->
                    ctx.deserialize(json, beanClass(json.getAsJsonObject().get("@t").getAsString()))).create();

    /** The Impl of each function, as handed over by initInFirstPlace. */
    private static final Map<Integer, ImplBase> impls = new HashMap<>();
    private static byte[] themeFile;
    private static int themeMode;
    private static int themeSent;

    @Resetter
    public static void reset() {
        impls.clear();
        themeFile = null;
    }

    @Implementation
    protected String stringFromJNI() {
        return "yakimplibrary stand-in";
    }

    @Implementation
    protected void initInFirstPlace(ImplBase implBase, int flag) {
        impls.put(flag, implBase);
    }

    @Implementation
    protected byte[] handleAppRequest(ImplBase implBase, byte[] manuData, int cmdCode, int reqModeOfA, int next, int... pList) {
        return request(cmdCode, reqModeOfA, next, pList, null);
    }

    @Implementation
    protected byte[] handleWatchThemeRequest(ImplBase implBase, byte[] manuData, int cmdCode, int reqModeOfA, int similar, byte[] themeDataList, int... param) {
        if (similar == SEND_FILE_DATA && themeDataList.length > 0) {
            themeFile = themeDataList;
            themeMode = reqModeOfA;
            themeSent = 0;
            return nextThemeChunk();
        }
        return request(cmdCode, reqModeOfA, similar, param, themeDataList);
    }

    /** Called as (manufacturer data, device bytes), the order ImplBase passes them in. */
    @Implementation
    protected void handleDeviceResponseData(byte[] manuData, byte[] frame) {
        if (!isResponse(frame) || (frame[1] & 0xFF) == OXIMETER) {
            return;
        }
        int function = frame[1] & 0xFF;
        ImplBase impl = impls.get(function);
        if (impl == null) {
            return;
        }
        int kind = frame[2];
        String method = kind == 0 ? "deviceResponse" : RESULT_METHODS[function - 0xA1];
        if (method == null) {
            return;
        }
        call(impl, method, DataBeanBase.class, bean(frame));
        if (function == THEME && frame[3] == SEND_FILE_DATA && kind == 0 && themeFile != null) {
            if (themeSent < themeFile.length) {
                call(impl, "sendCommand", byte[].class, nextThemeChunk());
            } else {
                themeFile = null;
            }
        }
    }

    /** Sleep data in the stand-in's response frame format. */
    @Implementation
    protected SleepBeanA4 parseSleepData(byte[] m12Data) {
        return isResponse(m12Data) ? GSON.fromJson(body(m12Data).get("v"), SleepBeanA4.class) : null;
    }

    private static byte[] nextThemeChunk() {
        int end = Math.min(themeSent + CHUNK, themeFile.length);
        byte[] chunk = request(THEME, themeMode, SEND_FILE_DATA, new int[]{themeSent, themeFile.length}, Arrays.copyOfRange(themeFile, themeSent, end));
        themeSent = end;
        return chunk;
    }

    public static byte[] request(int function, int mode, int option, int[] params, byte[] data) {
        int[] p = params == null ? new int[0] : params;
        byte[] d = data == null ? new byte[0] : data;
        ByteBuffer b = ByteBuffer.allocate(5 + 4 * p.length + d.length);
        b.put((byte) REQUEST).put((byte) function).put((byte) mode).put((byte) option).put((byte) p.length);
        for (int v : p) {
            b.putInt(v);
        }
        return b.put(d).array();
    }

    public static byte[] response(int function, int kind, int option, String bean, JsonObject fields) {
        JsonObject body = new JsonObject();
        body.addProperty("t", bean);
        body.add("v", fields);
        byte[] json = body.toString().getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(4 + json.length).put((byte) RESPONSE).put((byte) function).put((byte) kind).put((byte) option).put(json).array();
    }

    static boolean isResponse(byte[] frame) {
        return frame != null && frame.length > 4 && (frame[0] & 0xFF) == RESPONSE;
    }

    static DataBeanBase bean(byte[] frame) {
        JsonObject body = body(frame);
        return (DataBeanBase) GSON.fromJson(body.get("v"), beanClass(body.get("t").getAsString()));
    }

    private static JsonObject body(byte[] frame) {
        return JsonParser.parseString(new String(frame, 4, frame.length - 4, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Class<?> beanClass(String name) {
        try {
            return Class.forName(BEANS + name);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("unknown bean " + name, e);
        }
    }

    /** Calls a (possibly protected) method of an Impl, as the native library does through JNI. */
    static void call(Object target, String name, Class<?> type, Object arg) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name, type);
                m.setAccessible(true);
                m.invoke(target, arg);
                return;
            } catch (NoSuchMethodException e) {
                // declared further up
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(target.getClass() + " has no " + name);
    }
}
