package lib.extend.util;

import java.lang.reflect.Constructor;

import lib.extend.LogMgr;

/**
 * 描述：反射
 */
public class ReflectionUtil {

    /**
     * Builds cls with the first constructor whose parameter types accept args (a LinearLayout for
     * a View parameter). Returns null when cls is null, no constructor fits, or it throws.
     */
    @SuppressWarnings("unchecked")
    public static <T> T newInst(Class<T> cls, Object... args) {
        if (cls == null) {
            return null;
        }
        Object[] a = args == null ? new Object[0] : args;
        for (Constructor<?> c : cls.getDeclaredConstructors()) {
            Class<?>[] types = c.getParameterTypes();
            if (types.length != a.length) {
                continue;
            }
            boolean fit = true;
            for (int i = 0; i < types.length && fit; i++) {
                fit = a[i] == null ? !types[i].isPrimitive() : box(types[i]).isInstance(a[i]);
            }
            if (fit) {
                try {
                    c.setAccessible(true);
                    return (T) c.newInstance(a);
                } catch (Exception e) {
                    LogMgr.e("ReflectionUtil", "newInst " + cls.getName(), e);
                    return null;
                }
            }
        }
        return null;
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == float.class) return Float.class;
        if (c == double.class) return Double.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        return Character.class;
    }
}
