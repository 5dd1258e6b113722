/*
 * Reads and writes one named field on given objects: the setters record name and target class, and
 * resolve looks the field up once and caches it, retrying on each call while it stays null.
 */
package app.reflect.core;

import java.lang.reflect.Field;

public class InstanceFieldReflector<T> extends BaseReflector<T> {

    public Field field;

    public String name;


    private InstanceFieldReflector<T> resolve() {
        if (field != null) {
            return this;
        }
        try {
            field = findDeclaredField(name);
        } catch (Exception e) {
        }
        return this;
    }

    public final InstanceFieldReflector<T> setVerbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    public Field getField() {
        return resolve().field;
    }

    /**
     * If no target class was set, the first object passed supplies it, and the cached Field then
     * stays bound to that class. A null thiz, a missing field or a receiver of the wrong type all
     * end in defaultValue.
     */
    public final T getValue(Object thiz) {
        try {
            if (targetClass == null) {
                targetClass = thiz.getClass();
            }
            return (T) resolve().field.get(thiz);
        } catch (Exception e) {
            if (verbose) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }


    public final boolean exists() {
        return resolve().field != null;
    }

    public final InstanceFieldReflector<T> setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public final InstanceFieldReflector<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }


    public final InstanceFieldReflector<T> setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Resolves the same way as getValue; a failed write is dropped, and its trace is printed only
     * when verbose.
     */
    public final void setValue(Object thiz, T value) {
        try {
            if (targetClass == null) {
                targetClass = thiz.getClass();
            }
            resolve().field.set(thiz, value);
        } catch (Exception e) {
            if (verbose) {
                e.printStackTrace();
            }
        }
    }
}
