/*
 * Builds a bean from a string-keyed map by reflection: toBean creates the instance, findField
 * finds each key's field up the class hierarchy, and convertValue coerces numbers to the field's
 * type before the field is set.
 */
package app.plugin.reflect;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * 通过反射，将一个Map<String, Object>转换为指定的Bean Class实例对象
 */
public class ReflectUtils {
    /**
     * 根据Field对应的Java类型来转换对象
     *
     * @param value Map中取得的对象
     * @param clazz Bean中Field的类型
     */
    public static Object convertValue(Object value, Class<?> clazz) {
        // Classes are compared by name, so boxed and primitive targets both match; parsing goes
        // through toString, so a Double 3.0 bound to an int field fails on "3.0" and a null value
        // throws NullPointerException.
        if (Long.class.getName().equals(clazz.getName()) || long.class.getName().equals(clazz.getName())) {
            value = Long.parseLong(value.toString());
        } else if (Integer.class.getName().equals(clazz.getName()) || int.class.getName().equals(clazz.getName())) {
            value = Integer.parseInt(value.toString());
        } else if (Float.class.getName().equals(clazz.getName()) || float.class.getName().equals(clazz.getName())) {
            value = Float.parseFloat(value.toString());
        } else if (Double.class.getName().equals(clazz.getName()) || double.class.getName().equals(clazz.getName())) {
            value = Double.parseDouble(value.toString());
        }

        // Any other field type, such as String or Map, gets the value unchanged.
        return value;
    }

    /**
     * 查找Class中是否拥有指定Field，如果没有查找父类，直到父类为Object为止
     *
     * @param clazz     当前类
     * @param fieldName 字段名字
     */
    public static Field findField(final Class<?> clazz, String fieldName) {
        if (Object.class.getName().equals(clazz.getName())) {
            return null;
        }

        // The subclass is searched before its superclasses, so its field wins over a same-named
        // inherited one.
        for (Field field : clazz.getDeclaredFields()) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }

        Class<?> superClass = clazz.getSuperclass();
        if (superClass != null) {
            return findField(superClass, fieldName);
        }

        return null;
    }

    public static <T> T toBean(Map<String, Object> map, Class<T> beanClass) {
        if (null == map) return null;

        try {
            // Needs an accessible no-argument constructor; otherwise the catch below returns null.
            T obj = beanClass.newInstance();
            if (null == map || map.size() <= 0) {
                return obj;
            }

            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();

                // 1. 找到对应Key的Field
                Field field = findField(beanClass, key);
                if (field == null) {
                    continue;
                }

                // 2. 判断value类型：Integer、Long、Float、Double
                value = convertValue(value, field.getType());

                // 3. 给字段赋值对应的值
                field.setAccessible(true);
                field.set(obj, value);
            }
            return obj;
        } catch (Exception e) {
            // Any failure, such as one bad entry, drops the partly filled object and returns null;
            // keys without a matching field are skipped instead.
            e.printStackTrace();
        }
        return null;
    }
}
