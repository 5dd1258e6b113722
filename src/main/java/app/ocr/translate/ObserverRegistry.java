/*
 * Keeps observers in a flat list and in three maps: key to items, item to keys, and context string
 * to items. Items registered with a Context can then all be dropped when that Activity goes away.
 * Membership is decided by identity (==), not equals, and null entries found during a scan are
 * removed. register, unregister and the key and context methods are synchronized on the registry.
 * clear, removeKey and getItemsForKey are not synchronized.
 */
package app.ocr.translate;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ObserverRegistry<T> {

    /**
     * Flat list used by register and unregister. registerWithContext does not add to it, but
     * unregisterActivity removes from it.
     */
    public List<T> items = new ArrayList<>();
    /**
     * Each key's list is dropped from the map once it becomes empty, in both removeFromKey and
     * unregisterActivity.
     */
    public Map<Object, List<T>> itemsByKey = new ConcurrentHashMap<>();
    /**
     * items与key对应关系
     */
    public Map<T, List<Object>> keysByItem = new ConcurrentHashMap<>();
    /**
     * context与items对应关系
     */
    public Map<String, List<T>> itemsByContext = new ConcurrentHashMap<>();

    private boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * True only when a reference object exists and its referent has not been cleared.
     */
    public static <T> boolean isReferenceAlive(Reference<T> reference) {
        return reference != null && reference.get() != null;
    }

    /**
     * Looks up a method with the same name and parameter types declared directly on clazz, and
     * invokes it. If the lookup or the call itself throws, it prints the error and retries on the
     * superclass, stopping at Object. A method declared only on the parent is reached after one
     * NoSuchMethodException on the child.
     */
    private void invokeInSuperclasses(Object instance, Class<?> clazz, Method methodToCall, Object... payload) {
        try {
            if (clazz == Object.class) return;
            clazz.getDeclaredMethod(methodToCall.getName(),
                    methodToCall.getParameterTypes()).invoke(instance, payload);
        } catch (Exception e) {
            e.printStackTrace();
            invokeInSuperclasses(instance, clazz.getSuperclass(), methodToCall, payload);
        }
    }

    public synchronized void unregister(T observable) {
        removeFromList(items, observable);
    }

    public synchronized void register(T observer) {
        // A second register of the same instance is ignored. The scan also prunes nulls it passes.
        if (containsItem(items, observer)) return;
        items.add(observer);
    }

    public synchronized void removeFromKey(Object key, T observer) {
        // A null key, or a key whose toString is empty, is ignored. The local list shadows the
        // items field.
        if (key == null || TextUtils.isEmpty(key.toString())) return;
        List<T> items = itemsByKey.get(key);
        if (items != null) {
            removeFromList(items, observer);
            if (items.isEmpty()) {
                itemsByKey.remove(key);
            }
        }
    }

    public synchronized void unregisterActivity(Activity activity) {
        // The lookup key is the Activity's toString. It matches only if the same object's toString
        // was used as the Context in registerWithContext.
        String context = activity.toString();
        List<T> byContext = itemsByContext.remove(context);
        if (byContext != null) {
            // For each item of the context, this removes it from the flat list and from every key
            // list it was recorded under, and drops key entries left empty.
            for (T item : byContext) {
                items.remove(item);
                List<Object> keys = keysByItem.remove(item);
                if (keys != null) {
                    for (Object key : keys) {
                        List<T> byKey = itemsByKey.get(key);
                        if (byKey != null) {
                            byKey.remove(item);
                            if (byKey.isEmpty()) {
                                itemsByKey.remove(key);
                            }
                        } else {
                            itemsByKey.remove(key);
                        }
                    }
                    keys.clear();
                }
            }
        }
    }

    /**
     * Creates the key's list lazily. The same item is never added twice to one key.
     */
    public synchronized void registerForKey(Object key, T item) {
        List<T> items = itemsByKey.get(key);
        if (items == null) {
            itemsByKey.put(key, items = new ArrayList<>());
        }
        addIfAbsent(items, item);
    }

    public List<T> getItemsForKey(Object key) {
        List<T> items = itemsByKey.get(key);
        // Returns the stored list itself, so changes to it change the registry. A missing key
        // yields a new empty list that is not stored.
        return items != null ? items : new ArrayList<T>();
    }

    /**
     * Compares by identity and stops at the first match. Nulls before the match are removed; nulls
     * after it stay.
     */
    public boolean containsItem(List<T> items, T item) {
        for (Iterator<T> iter = items.iterator(); iter.hasNext(); ) {
            T r = iter.next();
            if (r == null) {
                iter.remove();
            } else if (item == r) {
                return true;
            }
        }
        return false;
    }

    public void clear(){
        items.clear();
        itemsByKey.clear();
    }

    /**
     * Removes every entry identical to observer plus every null. Any exception is printed and
     * swallowed, which can leave the list partly scanned.
     */
    public synchronized void removeFromList(List<T> list, T observer) {
        try {
            for (Iterator<T> iter = list.iterator(); iter.hasNext(); ) {
                T r = iter.next();
                if (r == null) {
                    iter.remove();
                } else if (observer == r) {
                    iter.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the removed list as well, so callers still holding it from getItemsForKey see it
     * empty.
     */
    public void removeKey(Object key) {
        List<T> items = itemsByKey.remove(key);
        if (items != null)
            items.clear();
    }

    public synchronized void addIfAbsent(List<T> list, T o) {
        if (containsItem(list, o)) {
            return;
        }
        list.add(o);
    }


    public static boolean isNonNull(Object o) {
        return o != null;
    }

    /**
     * A null collection does nothing. Null elements are removed through the iterator, so the
     * collection must support removal. A consumer that throws is logged and the loop continues.
     */
    public static <T> void forEachNonNull(Collection<T> col, Consumer<T> c) {
        if (col == null) return;
        Iterator<T> iterator = col.iterator();
        while (iterator.hasNext()) {
            try {
                T item = iterator.next();
                if (item == null) {
                    iterator.remove();
                    continue;
                }
                try {
                    c.run(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception ignore) {

            }
        }
    }

    public void doNothing() {

    }

    public interface Consumer<T> {
        void run(T t);
    }

    /**
     * The key list is deduplicated by registerForKey. The item-to-keys and context-to-items lists
     * are appended without a duplicate check, so repeated calls record the key and item again.
     */
    synchronized public void registerWithContext(Context context, Object key, T item) {
        registerForKey(key, item);
        String contextString = context.toString();
        List<Object> keysForItem = keysByItem.get(item);
        if (keysForItem == null) {
            keysByItem.put(item, keysForItem = new ArrayList<>());
        }
        keysForItem.add(key);

        // 添加映射：Context -> Item
        List<T> itemsForContext = itemsByContext.get(contextString);
        if (itemsForContext == null) {
            itemsByContext.put(contextString, itemsForContext = new ArrayList<>());
        }
        itemsForContext.add(item);
    }
}
