package lib.extend.model;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * Values keyed by the constants of the enum E. They are held in a plain map keyed by the
 * constant's name, so the object is Serializable and survives a Gson round trip (numbers then
 * come back as Double; the getters convert).
 */
public class EVal<E extends Enum<E>> implements Serializable
{
    private static final long serialVersionUID = 1L;

    private HashMap<String, Object> mValues = new HashMap<>();

    public void put(E key, Object value)
    {
        mValues.put(key.name(), value);
    }

    public void clear()
    {
        mValues.clear();
    }

    @SuppressWarnings("unchecked")
    public <T> T getObject(E key)
    {
        return (T) mValues.get(key.name());
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getList(E key)
    {
        return (List<T>) mValues.get(key.name());
    }

    /**
     * "" when absent or null; other values as String.valueOf.
     */
    public String getString(E key)
    {
        Object v = mValues.get(key.name());
        return v == null ? "" : String.valueOf(v);
    }

    public int getInt(E key)
    {
        return getInt(key, 0);
    }

    public int getInt(E key, int def)
    {
        Integer v = getInteger(key);
        return v == null ? def : v;
    }

    /**
     * null when absent or not a number.
     */
    public Integer getInteger(E key)
    {
        Double d = getDouble(key);
        return d == null ? null : (int) d.doubleValue();
    }

    public Long getLong(E key)
    {
        Object v = mValues.get(key.name());
        if (v instanceof Number)
        {
            return ((Number) v).longValue();
        }
        try
        {
            return v == null ? null : Long.valueOf(v.toString().trim());
        }
        catch (NumberFormatException e)
        {
            Double d = getDouble(key);
            return d == null ? null : d.longValue();
        }
    }

    public Double getDouble(E key)
    {
        Object v = mValues.get(key.name());
        if (v instanceof Number)
        {
            return ((Number) v).doubleValue();
        }
        try
        {
            return v == null ? null : Double.valueOf(v.toString().trim());
        }
        catch (NumberFormatException e)
        {
            return null;
        }
    }

    public float getFloat(E key)
    {
        Double d = getDouble(key);
        return d == null ? 0f : d.floatValue();
    }

    public boolean getBoolean(E key)
    {
        return getBoolean(key, false);
    }

    /**
     * true, "true" and "1" (or any non-zero number) are true.
     */
    public boolean getBoolean(E key, boolean def)
    {
        Object v = mValues.get(key.name());
        if (v == null)
        {
            return def;
        }
        if (v instanceof Boolean)
        {
            return (Boolean) v;
        }
        if (v instanceof Number)
        {
            return ((Number) v).doubleValue() != 0;
        }
        String s = v.toString().trim();
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    /**
     * The enum class E of this object's class, found on its EVal superclass.
     */
    @SuppressWarnings("unchecked")
    public Class<E> getEnumClass()
    {
        Class<?> c = getClass();
        while (c != null && c != EVal.class)
        {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == EVal.class)
            {
                return (Class<E>) ((ParameterizedType) t).getActualTypeArguments()[0];
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
