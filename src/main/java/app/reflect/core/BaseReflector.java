/*
 * Base for the lazy reflectors: it holds the target class, flags and a default value, and finds
 * members of targetClass by invoking Class's own getDeclared* methods through handles captured
 * once in the static block. Each found member is made accessible before it is returned, and every
 * instance lookup swallows failures and returns null, so subclasses test for null instead of
 * catching.
 */
package app.reflect.core;

import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseReflector<T> {

    public static final String TAG = "case";

    /**
     * Class whose declared members every lookup below searches; subclasses set it through their
     * setters or from the first receiver they are given.
     */
    public Class targetClass;

    public boolean enabled = true;

    public boolean verbose = true;

    public T defaultValue;

    public static final Class classForName(String name) {
        return loadClass(name, false);
    }

    /**
     * Loads through the class loader of java.lang.Class, not the caller's, so only classes that
     * loader can see are found; any exception yields null, with the trace printed only when
     * verbose is true.
     */
    public static final Class loadClass(String name, boolean verbose) {
        try {
            return Class.class.getClassLoader().loadClass(name);
        } catch (Exception e) {
            if (verbose) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public static void makeFieldsAccessible(Class clz) {
        makeFieldsAccessible(null, clz);
    }

    /**
     * A null class is a no-op; only fields declared by clz itself are made accessible, not
     * inherited ones.
     */
    public static void makeFieldsAccessible(String tag, Class clz) {
        if (clz == null) return;
        if (TextUtils.isEmpty(tag)) {
            tag = clz.getSimpleName();
        }
        Field[] declaredFields = clz.getDeclaredFields();
        for (Field field : declaredFields) {
            field.setAccessible(true);
        }
    }

    public static void makeMethodsAccessible(Class clazz) {
        makeMethodsAccessible(null, clazz);
    }

    public static void makeMethodsAccessible(String tag, Class clz) {
        if (clz == null) return;
        if (TextUtils.isEmpty(tag)) {
            tag = clz.getSimpleName();
        }
        Method[] declaredMethods = clz.getDeclaredMethods();
        for (Method method : declaredMethods) {
            method.setAccessible(true);
        }
    }

    // Class's own member lookups, invoked reflectively on the target class
    public static Method GET_DECLARED_METHOD;
    public static Method GET_DECLARED_METHODS;
    public static Method GET_DECLARED_FIELD;
    public static Method GET_DECLARED_FIELDS;
    public static Method GET_DECLARED_CONSTRUCTOR;
    public static Method GET_DECLARED_CONSTRUCTORS;

    static {
        // If one lookup throws, the handles after it stay null; later lookups through them throw
        // inside their try blocks and return null.
        try {
            GET_DECLARED_METHOD = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            GET_DECLARED_METHODS = Class.class.getDeclaredMethod("getDeclaredMethods");
            GET_DECLARED_FIELD = Class.class.getDeclaredMethod("getDeclaredField", String.class);
            GET_DECLARED_FIELDS = Class.class.getDeclaredMethod("getDeclaredFields");
            GET_DECLARED_CONSTRUCTOR = Class.class.getDeclaredMethod("getDeclaredConstructor", Class[].class);
            GET_DECLARED_CONSTRUCTORS = Class.class.getDeclaredMethod("getDeclaredConstructors");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads targetClass, which must be set first; a null target or any reflective failure is
     * swallowed and yields null.
     */
    public Method[] listMethods() {
        try {
            Method[] declaredMethods = (Method[]) GET_DECLARED_METHODS.invoke(targetClass);
            for (Method member : declaredMethods) {
                member.setAccessible(true);
            }
            return declaredMethods;
        } catch (Exception e) {
        }
        return null;
    }

    public Constructor[] listConstructors() {
        try {
            Constructor[] declaredConstructors = (Constructor[]) GET_DECLARED_CONSTRUCTORS.invoke(targetClass);
            for (Constructor member : declaredConstructors) {
                member.setAccessible(true);
            }
            return declaredConstructors;
        } catch (Exception e) {
        }
        return null;
    }

    public Field findDeclaredField(String name) {
        try {
            Field field = (Field) GET_DECLARED_FIELD.invoke(targetClass, name);
            if (field != null) {
                field.setAccessible(true);
            }
            return field;
        } catch (Exception e) {
        }
        return null;
    }

    public Field[] listFields() {
        try {
            Field[] declaredfields = (Field[]) GET_DECLARED_FIELDS.invoke(targetClass);
            for (Field field : declaredfields) {
                field.setAccessible(true);
            }
            return declaredfields;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * When the field is missing, findDeclaredField returns null, the setAccessible call then
     * throws, and the catch turns that into null as well.
     */
    public Field findField(String name) {
        try {
            Field declaredField = findDeclaredField(name);
            declaredField.setAccessible(true);
            return declaredField;
        } catch (Exception e) {
        }
        return null;
    }

    public Method findMethod(String name, Class[] paramTypes) {
        try {
            Method method = null;
            // For null or empty paramTypes the call passes name and a null Class[] as
            // getDeclaredMethod's two arguments; otherwise the given types select the overload
            // exactly.
            if (paramTypes == null || paramTypes.length == 0) {
                method = (Method) GET_DECLARED_METHOD.invoke(targetClass, name, null);
            } else {
                method = (Method) GET_DECLARED_METHOD.invoke(targetClass, name, paramTypes);
            }
            if (method != null) {
                method.setAccessible(true);
            }
            return method;
        } catch (Exception e) {
        }
        return null;
    }

    public Constructor findConstructor(Class[] paramTypes) {
        Constructor constructor = null;
        try {
            if (paramTypes == null || paramTypes.length == 0) {
                // The Class[] is wrapped in an Object[] so invoke treats it as the single argument
                // of getDeclaredConstructor rather than spreading it as the argument list; the
                // empty case puts null in that slot.
                constructor = (Constructor) GET_DECLARED_CONSTRUCTOR.invoke(targetClass, new Object[]{null});
            } else {
                constructor = (Constructor) GET_DECLARED_CONSTRUCTOR.invoke(targetClass, new Object[]{paramTypes});
            }
            if (constructor != null) {
                constructor.setAccessible(true);
            }
            return constructor;
        } catch (Exception e) {
            // Unlike the other lookups, a failure here always prints its stack trace, whatever
            // verbose is.
            e.printStackTrace();
        }
        return null;
    }
}
