/*
 * Scans an argument array for elements that are instances of a given class, using
 * ReflectionUtils.isInstanceOf, so null elements and a null class never match. A null array or no
 * match gives -1 from the index search and null from the two finders, which differ only in scan
 * direction.
 */
package app.reflect.core;

public class ArgumentSearch {

    public static final int indexOfInstance(Object[] params, Class clz) {
        if (params != null) {
            for (int i = 0, size = params.length; i < size; i++) {
                if (ReflectionUtils.isInstanceOf(params[i], clz)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static final <T> T findFirstInstance(Object[] params, Class clz) {
        if (params != null) {
            int size = params.length;
            for (int i = 0; i < size; i++) {
                T p = (T) params[i];
                if (ReflectionUtils.isInstanceOf(p, clz)) {
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * Walks from the end, so for {"a", 1, "b"} and String.class it returns "b" where
     * findFirstInstance returns "a".
     */
    public static final <T> T findLastInstance(Object[] params, Class clz) {
        if (params != null) {
            int size = params.length;
            for (int i = size - 1; i >= 0; i--) {
                T p = (T) params[i];
                if (ReflectionUtils.isInstanceOf(p, clz)) {
                    return p;
                }
            }
        }
        return null;
    }
}
