package standin.device;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the firmware of the Yak watch: answers each request frame (the codec stand-in's own format,
 * see ShadowNativeLib) with response frames computed from the request and from the watch's state: its
 * vital signs, the settings written to it, the readings it has recorded (data sync) and the theme file sent
 * to it. Handshake: stores the app version, answers name and firmware version. ECG: draws an ECG of its
 * heart rate, sends the samples in packets, then a risk report and the result measured from those samples.
 * Host API: the public vital-sign fields, record(option, values) for readings, appVersion().
 */
public class YakWatch implements SimDevice.Responder {
    private static final int SETTING = 0xA1, CONTROL = 0xA2, DATA_SYNC = 0xA3, FACTORY_TEST = 0xA4, THEME = 0xA5;
    private static final int READ = 1, WRITE = 2;
    private static final int ECG = 0x11;
    private static final int STEPS = 0x0A, HEART_RATE_DATA = 0x07, BLOOD_OXYGEN_DATA = 0x08;
    private static final double ECG_HZ = 128;
    private static final int ECG_BEATS = 8, ECG_PACKET = 32;
    private static final Gson GSON = new Gson();

    public final String mac;
    public final String name = "YAK-W1";
    public final String firmware = "1.0.3";
    public int battery = 86;
    public int heartRate = 72;
    public int bloodOxygen = 98;
    /** 0.1 °C */
    public int temperature = 365;

    private int appVersion = -1;
    private int themeId = 1;
    private byte[] themeFile;
    private final Map<Integer, int[]> settings = new HashMap<>();
    private final Map<Integer, List<Integer>> records = new HashMap<>();

    public YakWatch(String mac) {
        this.mac = mac;
    }

    /** Readings the watch has taken, kept for data sync (option = EnDataSyncOption code). */
    public void record(int option, int... values) {
        for (int v : values) {
            records(option).add(v);
        }
    }

    /** The app version the handshake brought, -1 before it. */
    public int appVersion() {
        return appVersion;
    }

    @Override
    public List<byte[]> reply(byte[] frame) {
        if (frame.length < 5 || (frame[0] & 0xFF) != ShadowNativeLib.REQUEST || frame.length < 5 + 4 * frame[4]) {
            return Collections.emptyList();
        }
        ByteBuffer b = ByteBuffer.wrap(frame, 1, frame.length - 1);
        int function = b.get() & 0xFF, mode = b.get(), option = b.get() & 0xFF;
        int[] p = new int[b.get()];
        for (int i = 0; i < p.length; i++) {
            p[i] = b.getInt();
        }
        byte[] data = Arrays.copyOfRange(frame, b.position(), frame.length);
        List<byte[]> out = new ArrayList<>();
        switch (function) {
            case SETTING:
                setting(out, mode, option, p);
                break;
            case CONTROL:
                control(out, option, p);
                break;
            case DATA_SYNC:
                dataSync(out, option);
                break;
            case FACTORY_TEST:
                factoryTest(out, option, p);
                break;
            case THEME:
                theme(out, option, p, data);
                break;
            case ShadowNativeLib.OXIMETER:
                oximeter(out, option, p);
                break;
            default:
                break;
        }
        return out;
    }

    private void setting(List<byte[]> out, int mode, int option, int[] p) {
        if (option == 1) {
            appVersion = p.length > 0 ? p[0] : 0;
            out.add(bean(SETTING, 0, option, "settings.NameVersionBean", "fullString", name + "_" + firmware, "name", name, "version", firmware));
        } else if (mode == WRITE) {
            settings.put(option, p);
            out.add(bean(SETTING, 1, option, "settings.SettingSetRespBean", "code", 0, "status", "success", "funcType", option, "deviceName", name));
        } else if (option == 2) {
            out.add(bean(SETTING, 0, option, "settings.NameVersionBean", "fullString", name + "_" + firmware, "name", name, "version", firmware));
        } else if (option == 7) {
            out.add(bean(SETTING, 0, option, "settings.BatteryBean", "batteryValue", battery, "boolCharging", false, "statusCode", 0, "statusMsg", "ok"));
        } else if (option == 8) {
            out.add(bean(SETTING, 0, option, "settings.HourFormatBean", "functionCode", option, "hourType", setting(option, 0)));
        } else if (option == 12) {
            out.add(bean(SETTING, 0, option, "settings.ScreenOnTimeBean", "functionCode", option, "onTimeLength", setting(option, 5)));
        } else if (option == 13) {
            out.add(bean(SETTING, 0, option, "settings.LightnessBean", "functionCode", option, "lightnessValue", setting(option, 3)));
        } else {
            out.add(bean(SETTING, 1, option, "settings.SettingSetRespBean", "code", 1, "status", "unsupported", "funcType", option, "deviceName", name));
        }
    }

    private int setting(int option, int fallback) {
        int[] v = settings.get(option);
        return v == null || v.length == 0 ? fallback : v[0];
    }

    private void control(List<byte[]> out, int option, int[] p) {
        if (option == ECG && p.length > 0 && p[0] == 1) {
            ecg(out);
        } else {
            out.add(bean(CONTROL, 1, option, "control.ControlSetResponse", "code", 0, "status", "success", "functionType", option));
        }
    }

    /** ECG of the current heart rate with a slight beat-to-beat variation, then what is measured on it. */
    private void ecg(List<byte[]> out) {
        double[] rr = new double[ECG_BEATS];
        double length = 0;
        for (int i = 0; i < ECG_BEATS; i++) {
            rr[i] = 60.0 / heartRate * (i % 2 == 0 ? 1.03 : 0.97);
            length += rr[i];
        }
        double[] samples = new double[(int) (length * ECG_HZ)];
        for (int k = 0; k < samples.length; k++) {
            double t = k / ECG_HZ;
            int beat = 0;
            while (beat < ECG_BEATS - 1 && t >= rr[beat]) {
                t -= rr[beat++];
            }
            samples[k] = Math.round((1.1 * wave(t, 0.20, 0.012) - 0.15 * wave(t, 0.17, 0.010) + 0.3 * wave(t, 0.45, 0.05)) * 1000) / 1000.0;
        }
        for (int k = 0; k < samples.length; k += ECG_PACKET) {
            double[] packet = Arrays.copyOfRange(samples, k, Math.min(k + ECG_PACKET, samples.length));
            out.add(bean(CONTROL, 0, ECG, "control.ConEcgUploadBeanResp", "type", ECG, "response", 0, "valueList", packet, "ecgTime", Math.min(k + ECG_PACKET, samples.length) / ECG_HZ));
        }
        List<Double> peaks = new ArrayList<>();
        for (int k = 1; k < samples.length - 1; k++) {
            if (samples[k] > 0.6 && samples[k] >= samples[k - 1] && samples[k] > samples[k + 1]) {
                peaks.add(k / ECG_HZ);
            }
        }
        double sum = 0, squares = 0;
        int n = peaks.size() - 1;
        for (int i = 0; i < n; i++) {
            double interval = peaks.get(i + 1) - peaks.get(i);
            sum += interval;
            squares += interval * interval;
        }
        double mean = sum / n;
        int measuredRate = (int) Math.round(60 / mean);
        int sdnn = (int) Math.round(Math.sqrt(Math.max(0, squares / n - mean * mean)) * 1000);
        out.add(bean(CONTROL, 0, ECG, "control.EcgRiskInfoBean", "bradycardia", measuredRate < 60 ? 1 : 0,
                "tachycardia", measuredRate > 100 ? 1 : 0, "irregularHeartbeat", sdnn > 120 ? 1 : 0));
        out.add(bean(CONTROL, 0, ECG, "control.ControlEcgResp", "type", ECG, "response", 1, "heartRate", measuredRate,
                "qtPeriod", (int) Math.round(400 * Math.sqrt(mean)), "hrvValue", sdnn));
        record(HEART_RATE_DATA, measuredRate);
    }

    private static double wave(double t, double centre, double width) {
        double x = (t - centre) / width;
        return Math.exp(-x * x);
    }

    private void dataSync(List<byte[]> out, int option) {
        int steps = 0;
        for (int s : records(STEPS)) {
            steps += s;
        }
        if (option == 0x01) {
            out.add(bean(DATA_SYNC, 0, option, "datasync.TotalSportsBean", "statusCode", 0, "totalStep", steps,
                    "totalKal", steps * 4 / 100, "totalDistance", steps * 7 / 10));
        } else if (option == 0x02) {
            out.add(bean(DATA_SYNC, 0, option, "datasync.CurrentHealthBean", "heartRate", heartRate, "bloodOx", bloodOxygen,
                    "stepTotal", steps, "temperature", temperature));
        } else {
            List<Integer> values = records(option);
            List<JsonObject> items = new ArrayList<>();
            for (int v : values) {
                items.add(option == STEPS ? fields("@t", "datasync.StepDataBean", "stepValue", v)
                        : fields("@t", "datasync.SingleValueBean", "value", v));
            }
            out.add(bean(DATA_SYNC, 0, option, "datasync.DataSyncBean", "type", option, "list", values, "beanArrayList", items));
        }
    }

    private void factoryTest(List<byte[]> out, int option, int[] p) {
        if (option == 4) {
            out.add(bean(FACTORY_TEST, 0, option, "test.TestHeartRateValueBean", "value", heartRate));
        } else if (option == 5) {
            out.add(bean(FACTORY_TEST, 0, option, "test.TestOxygenValueBean", "value", bloodOxygen));
        } else if (option == 6) {
            out.add(bean(FACTORY_TEST, 0, option, "test.TestTempBean", "tempValue", temperature / 10.0));
        } else {
            int value = p.length > 0 ? p[0] : 0;
            out.add(bean(FACTORY_TEST, 0, option, "test.TestStatus", "status", value, "boolOpen", value == 1));
        }
    }

    private void theme(List<byte[]> out, int option, int[] p, byte[] data) {
        if (option == 1) {
            out.add(bean(THEME, 0, option, "theme.ThemeInfoBean", "screenType", 1, "width", 240, "height", 280, "themeId", themeId));
        } else if (option == 3) {
            boolean ok = p.length > 0 && p[0] > 0;
            themeFile = ok ? new byte[p[0]] : null;
            out.add(bean(THEME, 1, option, "theme.TheConfigResponse", "statusCode", ok ? 0 : 1, "statusStr", ok ? "ready" : "bad file size"));
        } else if (option == 4 && themeFile != null && p.length == 2 && p[1] == themeFile.length && p[0] + data.length <= p[1]) {
            System.arraycopy(data, 0, themeFile, p[0], data.length);
            int received = p[0] + data.length;
            boolean done = received == themeFile.length;
            if (done) {
                themeId++;
                themeFile = null;
            }
            out.add(bean(THEME, 0, option, "theme.FileSendProgressBean", "statusCode", 0, "statusStr", done ? "done" : "sending",
                    "progress", received / (double) p[1], "percent", (int) (received * 100L / p[1])));
        } else {
            out.add(bean(THEME, 1, option, "theme.TheConfigResponse", "statusCode", 1, "statusStr", "not accepted"));
        }
    }

    /** p = [module, value]; module 0 system, 1 settings, 2 data. */
    private void oximeter(List<byte[]> out, int option, int[] p) {
        int module = p.length > 0 ? p[0] : -1;
        int f = ShadowNativeLib.OXIMETER;
        if (module == 1 && option == 1) {
            out.add(bean(f, 1, option, "oximeter.oxsetting.DeviceInfoResp", "statusCode", 0, "mac", mac, "version", firmware, "deviceId", 1));
        } else if (module == 1 && option == 2) {
            out.add(bean(f, 1, option, "oximeter.oxsetting.OxBatteryResp", "statusCode", 0, "batteryValue", battery, "level", (battery + 24) / 25));
        } else if (module == 2 && option == 1) {
            double beat = 60.0 / heartRate;
            for (int i = 0; i < 3; i++) {
                int[] pleth = new int[25];
                for (int k = 0; k < pleth.length; k++) {
                    pleth[k] = (int) Math.round(100 * wave((k * 0.04 + i * 1.0) % beat, 0.15, 0.08));
                }
                out.add(bean(f, 0, option, "oximeter.AutoWaveDataResp", "statusCode", 0, "valueList", pleth));
                out.add(bean(f, 0, option, "oximeter.AutoUploadResp", "statusCode", 0, "msg", "ok", "bloodOx", bloodOxygen,
                        "heart", heartRate, "bopi", bloodOxygen / 10));
                record(BLOOD_OXYGEN_DATA, bloodOxygen);
            }
        } else if (module == 0 && option == 2) {
            int cleared = records(BLOOD_OXYGEN_DATA).size();
            records(BLOOD_OXYGEN_DATA).clear();
            out.add(bean(f, 1, option, "oximeter.system.ClearDataOxResp", "code", 0, "msg", "cleared", "data", cleared));
        } else if (module != 2) {
            out.add(bean(f, 1, option, "oximeter.system.ClearDataOxResp", "code", 1, "msg", "unsupported", "data", option));
        }
    }

    private List<Integer> records(int option) {
        List<Integer> list = records.get(option);
        if (list == null) {
            list = new ArrayList<>();
            records.put(option, list);
        }
        return list;
    }

    /** A response frame carrying the bean of that class with these fields, plus commandType and deviceVersion. */
    private byte[] bean(int function, int kind, int option, String type, Object... fields) {
        JsonObject v = fields(fields);
        v.addProperty("commandType", option);
        v.addProperty("deviceVersion", firmware);
        return ShadowNativeLib.response(function, kind, option, type, v);
    }

    private static JsonObject fields(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }
}
