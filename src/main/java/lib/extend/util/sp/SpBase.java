package lib.extend.util.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import lib.extend.interfaces.ISingleton;
import lib.extend.model.EVal;

/**
 * 描述：SharedPreferences 文件. An EVal is stored as Gson JSON under its class name.
 */
public abstract class SpBase implements ISingleton {

    private final SharedPreferences mSp;

    protected SpBase(Context context, String fileName) {
        mSp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * String, Boolean, Integer, Long and Float are kept as such, anything else as its
     * String.valueOf; null removes the key.
     */
    public boolean save(String key, Object value) {
        SharedPreferences.Editor e = mSp.edit();
        if (value == null) {
            e.remove(key);
        } else if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            e.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            e.putFloat(key, (Float) value);
        } else {
            e.putString(key, String.valueOf(value));
        }
        return e.commit();
    }

    public boolean save(EVal ev) {
        if (ev == null) {
            return false;
        }
        return save(ev.getClass().getName(), new Gson().toJson(ev));
    }

    /**
     * The stored EVal of this class, or null.
     */
    public <T extends EVal> T getEV(Class<T> cls) {
        String json = getString(cls.getName(), null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, cls);
    }

    /**
     * "" when absent.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        return mSp.getString(key, def);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        return mSp.getBoolean(key, def);
    }

    public int getInt(String key, int def) {
        return mSp.getInt(key, def);
    }

    public long getLong(String key) {
        return mSp.getLong(key, 0);
    }

    public boolean clear() {
        return mSp.edit().clear().commit();
    }
}
