/*
 * Looks up one constructor of targetClass by paramTypes and creates instances with it; resolve
 * finds and caches the Constructor on first use, and both exists and newInstance go through it, so
 * the setters must run first.
 */
package app.reflect.core;

import java.lang.reflect.Constructor;

public class ConstructorReflector<T> extends BaseReflector<T> {

    public Class[] paramTypes;

    public Constructor constructor;

    public T newInstance(Object... args) {
        try {
            // With no args the constructor is called with none; otherwise args is the argument
            // list. Any failure, a missing constructor included, prints the trace and returns
            // null.
            if (args == null || args.length == 0) {
                return (T) resolve().constructor.newInstance();
            } else {
                return (T) resolve().constructor.newInstance(args);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean exists() {
        return resolve().constructor != null;
    }

    public ConstructorReflector<T> setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public ConstructorReflector<T> setParamTypes(Class... types) {
        this.paramTypes = types;
        return this;
    }

    public final ConstructorReflector<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public final ConstructorReflector<T> setVerbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    public ConstructorReflector<T> resolve() {
        if (constructor != null) {
            return this;
        }
        constructor = findConstructor(paramTypes);
        return this;
    }

}
