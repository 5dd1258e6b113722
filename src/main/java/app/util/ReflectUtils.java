package app.util;

import java.lang.reflect.Field;

/**
 * Reflection helpers for fields that a class keeps private.
 */
public class ReflectUtils {

    /**
     * Sets the field declared by owner on target, even when it is private or static.
     */
    public static void setFieldValue(Object target, Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
