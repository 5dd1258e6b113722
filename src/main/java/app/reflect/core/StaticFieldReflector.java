/*
 * Reads and writes one named static field of targetClass; resolve looks it up through findField
 * once and caches it, retrying while it stays null.
 */
package app.reflect.core;

import java.lang.reflect.Field;

public class StaticFieldReflector<T> extends BaseReflector<T> {

    public String name;

    public Field field;

    private StaticFieldReflector<T> resolve() {
        if (field != null) {
            return this;
        }
        field = findField(name);
        return this;
    }

    /**
     * get with a null receiver works only for static fields; an instance field, a missing one or
     * an unset target class all end in defaultValue.
     */
    public final T getValue() {
        try {
            return (T) resolve().field.get(null);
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

    public final StaticFieldReflector<T> setTargetClass(Class targetClass) {
        this.targetClass = (Class) targetClass;
        return this;
    }

    public final StaticFieldReflector<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public final StaticFieldReflector<T> setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * A failed write, such as a type mismatch, is dropped and printed only when verbose.
     */
    public final void setValue(T value) {
        try {
            resolve().field.set(null, value);
        } catch (Exception e) {
            if (verbose) {
                e.printStackTrace();
            }
        }
    }

    public final StaticFieldReflector<T> setVerbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }
}
