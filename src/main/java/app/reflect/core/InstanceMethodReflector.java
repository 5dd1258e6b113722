/*
 * Calls one named method on given receivers, resolving it lazily from targetClass, which defaults
 * to the first receiver's class, and returning defaultValue when the call fails.
 */
package app.reflect.core;

import java.lang.reflect.Method;

public class InstanceMethodReflector<T> extends BaseReflector<T> {

    public Method method;

    public String name;

    public Class[] paramTypes;


    public final boolean exists() {
        return resolve().method != null;
    }

    public final T invoke(Object thiz, Object... args) {
        try {
            if (targetClass == null) {
                targetClass = thiz.getClass();
            }
            // Zero args calls the method with no arguments; otherwise args is spread as its
            // argument list. Failures print the trace whatever verbose is.
            if (args == null || args.length == 0) {
                return (T) resolve().method.invoke(thiz);
            } else {
                return (T) resolve().method.invoke(thiz, args);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public final InstanceMethodReflector<T> setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public final InstanceMethodReflector<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public final InstanceMethodReflector<T> setName(String name) {
        this.name = name;
        return this;
    }


    public final InstanceMethodReflector<T> setParamTypes(Class... types) {
        this.paramTypes = types;
        return this;
    }

    public final InstanceMethodReflector<T> setVerbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    /**
     * An exact match on name and paramTypes wins; failing that, every declared method is scanned
     * and the last one named name is kept, so with foo() and foo(String) and no exact match,
     * whichever comes later in getDeclaredMethods order is used, an order Java does not fix.
     */
    public final InstanceMethodReflector<T> resolve() {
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
