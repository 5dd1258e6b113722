/*
 * Calls one named static method of targetClass, found lazily by name and parameter types and
 * cached after the first successful lookup.
 */
package app.reflect.core;

import java.lang.reflect.Method;

public class StaticMethodReflector<T> extends BaseReflector<T> {

    public String name;

    public Method method;

    public Class[] paramTypes;

    /**
     * Triggers resolution, so a true result also leaves the method cached.
     */
    public boolean exists() {
        return resolve().method != null;
    }


    /**
     * The receiver is null as static calls require. Any failure returns null, printing the trace
     * only when verbose.
     */
    public final T invoke(Object... args) {
        try {
            if (args == null || args.length == 0) {
                return (T) resolve().method.invoke(null);
            } else {
                return (T) resolve().method.invoke(null, args);
            }
        } catch (Exception e) {
            if (verbose) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public final StaticMethodReflector<T> setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
        return this;
    }


    public final StaticMethodReflector<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }


    public final StaticMethodReflector<T> setName(String name) {
        this.name = name;
        return this;
    }

    public final StaticMethodReflector<T> setParamTypes(Class... types) {
        this.paramTypes = types;
        return this;
    }

    public final StaticMethodReflector<T> setVerbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    /**
     * Exact lookup first; otherwise the last declared method sharing the name is taken, and if its
     * parameters do not fit the arguments, invoke fails and returns null.
     */
    public final StaticMethodReflector<T> resolve() {
        if (method != null) {
            return this;
        }
        method = findMethod(name, paramTypes);
        if (method == null) {
            // fall back to any declared method with the same name
            Method[] methods = listMethods();
            for (Method method : methods) {
                if (method.getName().equals(name)) {
                    this.method = method;
                }
            }
        }
        return this;
    }
}
