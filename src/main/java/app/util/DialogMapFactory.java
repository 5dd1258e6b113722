package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the empty maps that the managers and caches keep, under each name they call.
 */
public class DialogMapFactory {

    public static <K, V> Map<K, V> createMap() {
        return new HashMap<>();
    }

    public static <K, V> Map<K, V> create() {
        return createMap();
    }

    public static <K, V> Map<K, V> bindViews() {
        return createMap();
    }
}
