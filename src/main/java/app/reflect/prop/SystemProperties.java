/*
 * Exposes the platform's android.os.SystemProperties getters as shared static reflectors, each
 * naming the method and its exact parameter types so resolve picks the right overload. The class
 * loads quietly through this library's loader and is null when absent, in which case every invoke
 * returns null.
 */
package app.reflect.prop;

import app.reflect.core.ReflectionUtils;
import app.reflect.core.StaticMethodReflector;

/**
 * Reflective access to the hidden android.os.SystemProperties getters.
 */
public final class SystemProperties {

    public static final Class SYSTEM_PROPERTIES_CLASS = ReflectionUtils.loadClass("android.os.SystemProperties");

    public static final StaticMethodReflector<String> GET_STRING = new StaticMethodReflector<String>()
            .setTargetClass(SYSTEM_PROPERTIES_CLASS)
            .setName("get")
            .setParamTypes(String.class)
            .setDefaultValue("");

    /**
     * Takes the key and a fallback string, so both must be passed to invoke.
     */
    public static final StaticMethodReflector GET_STRING_WITH_DEFAULT = new StaticMethodReflector<String>()
            .setTargetClass(SYSTEM_PROPERTIES_CLASS)
            .setName("get")
            .setParamTypes(String.class, String.class);


    /**
     * Callers pass the key and an int default, e.g. invoke(key, 0).
     */
    public static final StaticMethodReflector<Integer> GET_INT = new StaticMethodReflector<Integer>()
            .setTargetClass(SYSTEM_PROPERTIES_CLASS)
            .setName("getInt")
            .setParamTypes(String.class, Integer.TYPE);


    /**
     * Reads the property through getLong, which takes a long second parameter.
     */
    public static final StaticMethodReflector GET_INT_LONG = new StaticMethodReflector<Long>()
            .setTargetClass(SYSTEM_PROPERTIES_CLASS)
            .setName("getLong")
            .setParamTypes(String.class, Long.TYPE);

}
