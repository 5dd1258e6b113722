/*
 * Static helpers for type checks, interface collection, class loading through this library's own
 * loader, dumping and copying declared fields, and giving that loader to Android Intents and
 * Bundles.
 */
package app.reflect.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;

public class ReflectionUtils {

    /**
     * True when interfaze is clz itself or one of its superclasses or superinterfaces; a null on
     * either side gives false.
     */
    public static final boolean isAssignable(Class clz, Class interfaze) {
        if (clz == null || interfaze == null) {
            return false;
        }
        return interfaze.isAssignableFrom(clz);
    }

    public static final Class[] getAllInterfaces(Class clz) {
        HashSet<Class> set = new HashSet<>();
        collectInterfaces(clz, set);
        return set.toArray(new Class[0]);
    }

    /**
     * Adds the directly declared interfaces of each class up the superclass chain, but not the
     * interfaces those interfaces extend: for ArrayList the set holds List, RandomAccess,
     * Cloneable, Serializable and Collection, yet not Iterable. A null clz throws.
     */
    public static final void collectInterfaces(Class clz, HashSet<Class> set) {
        Class[] interfaces = clz.getInterfaces();

        set.addAll(Arrays.asList(interfaces));
        Class superclass = clz.getSuperclass();
        if (superclass != null) {
            collectInterfaces(superclass, set);
        }
    }

    public static final boolean isInstanceOf(Object obj, Class clz) {
        if (obj == null || clz == null) {
            return false;
        }
        return clz.isInstance(obj);
    }

    /**
     * Loader that loaded this library; the default for loadClass and the one handed to Intents and
     * Bundles.
     */
    public static final ClassLoader CLASS_LOADER = ReflectionUtils.class.getClassLoader();

    public static final Class loadClass(String name) {
        return loadClass(name, false);
    }

    public static final Class loadClass(String name, boolean verbose) {
        return loadClass(name, verbose, CLASS_LOADER);
    }

    public static final Class loadClass(String name, boolean verbose, ClassLoader loader) {
        try {
            return loader.loadClass(name);
        } catch (Exception e) {
            if (verbose) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Returns the first declared method with that name, ignoring later overloads and inherited
     * methods.
     */
    public static final Method findMethodByName(Class clz, String name) {
        if (clz == null || TextUtils.isEmpty(name)) {
            return null;
        }
        Method[] fields = clz.getDeclaredMethods();
        for (Method field : fields) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    /**
     * Writes one name:value line per field declared by o's runtime class, static fields included
     * and inherited ones not; an int field x holding 3 gives x:3. An exception stops the loop and
     * returns the text built so far.
     */
    public static final String toDebugString(Object o) {
        if (o == null) {
            return "o == null";
        }
        StringBuilder builder = new StringBuilder();
        try {
            Class klass = o.getClass();
            Field[] declaredFields = klass.getDeclaredFields();
            for (Field field : declaredFields) {
                field.setAccessible(true);
                Object value = field.get(o);
                if (value != null) {
                    if (isInstanceOf(value, Array.class)) {
                        value = Arrays.asList(value);
                    }
                    builder.append(field.getName());
                    builder.append(":");
                    builder.append(value);
                    builder.append("\n");
                } else {
                    builder.append(field.getName());
                    builder.append(":");
                    builder.append(value);
                    builder.append("\n");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Sets the loader used to unmarshal the extras, so Parcelable classes it knows can be rebuilt;
     * an intent without extras is left alone.
     */
    public static final void applyClassLoader(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        intent.setExtrasClassLoader(CLASS_LOADER);
    }

    public static final void applyClassLoader(Bundle bundle) {
        if (bundle == null) return;
        bundle.setClassLoader(CLASS_LOADER);
    }

    /**
     * Shallow copy of each field declared by clz, not its superclasses; referenced objects are
     * shared, not cloned. A field that fails to copy is printed and skipped.
     */
    public static final void copyFields(Object from, Object to, Class clz) {
        if (from == null || to == null || clz == null) {
            return;
        }
        Field[] declaredFields = clz.getDeclaredFields();
        for (Field field : declaredFields) {
            field.setAccessible(true);
            try {
                Object o = field.get(from);
                field.set(to, o);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any exception yields null, which looks the same as a void or null-returning method.
     */
    public static final Object invokeMethod(Object from, Method method, Object[] args) {
        try {
            return method.invoke(from, args);
        } catch (Exception e) {
        }
        return null;
    }
}
