/*
 * Reads generic type arguments through reflection: from the nearest parameterized superclass, a
 * method's return type or parameters, or a field's type. Arguments that are not plain classes
 * become Object.class.
 */
package lib.extend.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：泛型工具类
 */

public class GenericUtil {

    /**
     * 描述：获取类的泛型类型（这里类之前都使用了泛型）
     *
     * @param clazz                   获取此类的父类
     * @param assignableSourceTypeCls 获取前面类中第二个范型（最终类型）
     * @return 子类的泛型类型
     */
    public static Class getClassType(Class clazz, Class assignableSourceTypeCls) {
        Class retval = null;
        Type thisCls = null;
        // A class without a superclass, such as Object itself, skips the search and returns null.
        if (clazz.getSuperclass() != null) {
            // Climbs the hierarchy until a class whose generic superclass is parameterized;
            // thisCls keeps the last superclass seen.
            while (clazz.getSuperclass() != null) {
                thisCls = clazz.getGenericSuperclass();
                if (!(thisCls instanceof ParameterizedType)) {
                    clazz = clazz.getSuperclass();
                } else {
                    break;
                }
            }
            // 未找到带范型的父类
            if (!(thisCls instanceof ParameterizedType)) {
                // Reaching the top without a parameterized superclass returns null rather than a
                // default.
                return null;
            }
            Type[] tss = ((ParameterizedType) thisCls).getActualTypeArguments();
            // Takes the first class argument assignable to the given type. For A extends B<String,
            // Foo> and Foo.class, String is skipped and Foo returned. Arguments such as List<X> or
            // type variables are skipped.
            for (Type type : tss) {
                if (type instanceof Class && assignableSourceTypeCls.isAssignableFrom((Class) type)) {
                    retval = (Class) type;
                    break;
                }
            }
        }
        return retval;
    }

    /**
     * 通过反射,获得定义Class时声明的父类的范型参数的类型. 如public BookManager extends GenricManager<Book>
     */
    public static Class getClassType(Class clazz, int index) {
        Type genType = null;
        // 在有需要的地方去迭代父类的父类
        while (clazz.getSuperclass() != null) {
            genType = clazz.getGenericSuperclass();
            if (genType instanceof ParameterizedType) {
                break;
            }
            clazz = clazz.getSuperclass();
        }
        // 如果未找到具备范型的类,则递归到Object类,直接返回Object,避免ClassCastException等异常
        if (clazz.equals(Object.class)) {
            return clazz;
        }
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        // For BookManager extends GenricManager<Book>, index 0 yields Book.class and index 1
        // throws.
        if (index >= params.length || index < 0) {
            throw new RuntimeException("你输入的索引"
                    + (index < 0 ? "不能小于0" : "超出了参数的总数"));
        }
        if (!(params[index] instanceof Class)) {
            return Object.class;
        }
        return (Class) params[index];
    }

    /**
     * 在直属父类中获取范型对象(默认索引为0)
     */
    public static Class getClassType(Class clazz) {
        return getClassType(clazz, 0);
    }

    /**
     * 返回指定方法的返回值的范型参数的类型
     */
    public static Class getMethodReturnType(Method method, int index) {
        Type returnType = method.getGenericReturnType();
        // A raw or non-generic return type gives Object.class without checking the index.
        if (returnType instanceof ParameterizedType) {
            Type[] actualTypeArguments = ((ParameterizedType) returnType)
                    .getActualTypeArguments();
            if (index >= actualTypeArguments.length || index < 0) {
                throw new RuntimeException("你输入的索引"
                        + (index < 0 ? "不能小于0" : "超出了参数的总数"));
            }
            // For Map<String, List<Integer>> m(), index 0 gives String.class, index 1 gives
            // Object.class.
            return actualTypeArguments[index] instanceof Class ? (Class) actualTypeArguments[index] : Object.class;
        }
        return Object.class;
    }

    /**
     * 返回指定方法的返回值的范型参数的类型(默认索引为0)
     */
    public static Class getMethodReturnType(Method method) {
        return getMethodReturnType(method, 0);
    }

    /**
     * 返回指定方法的参数的范型参数的类型
     *
     * @param method 方法
     * @param index  范型参数下标
     */
    public static List<Class> getMethodParameterTypes(Method method, int index) {
        List<Class> results = new ArrayList<Class>();
        // 返回表示此对象所表示方法的形参类型的 Type 对象的数组
        Type[] genericParameterTypes = method.getGenericParameterTypes();
        // The index selects the method parameter, not a type argument, and is checked even when
        // that parameter is not generic.
        if (index >= genericParameterTypes.length || index < 0) {
            throw new RuntimeException("你输入的索引"
                    + (index < 0 ? "不能小于0" : "超出了参数的总数"));
        }
        Type genericParameterType = genericParameterTypes[index];
        // A non-generic parameter leaves the list empty; for m(Map<String, Integer> a), index 0
        // gives [String, Integer].
        if (genericParameterType instanceof ParameterizedType) {
            Type[] parameters = ((ParameterizedType) genericParameterType)
                    .getActualTypeArguments();
            for (Type parameter : parameters) {
                results.add(parameter instanceof Class ? (Class) parameter : Object.class);
            }
        }
        return results;
    }

    /**
     * 返回指定方法的参数的范型参数的类型（默认索引为0）
     */
    public static List<Class> getMethodParameterTypes(Method method) {
        return getMethodParameterTypes(method, 0);
    }

    /**
     * 返回指定字段的范型参数的类型
     */
    public static Class getFieldType(Field field, int index) {
        Type returnType = field.getGenericType();
        // Same rules as getMethodReturnType, applied to the field's declared generic type.
        if (returnType instanceof ParameterizedType) {
            Type[] actualTypeArguments = ((ParameterizedType) returnType)
                    .getActualTypeArguments();
            if (index >= actualTypeArguments.length || index < 0) {
                throw new RuntimeException("你输入的索引"
                        + (index < 0 ? "不能小于0" : "超出了参数的总数"));
            }
            if (!(actualTypeArguments[index] instanceof Class)) {
                return Object.class;
            }
            return (Class) actualTypeArguments[index];
        }
        return Object.class;
    }

    /**
     * 返回指定字段的范型参数的类型(默认索引为0)
     */
    public static Class getFieldType(Field field) {
        return getFieldType(field, 0);
    }

}
