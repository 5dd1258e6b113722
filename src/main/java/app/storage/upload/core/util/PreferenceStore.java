/*
 * Wraps a SharedPreferences file with one lazily created Editor that is shared across calls. The
 * plain put and remove methods only stage changes on that editor. The Now variants and commit()
 * write the changes synchronously and drop the editor, so the next write starts a new one.
 * Listeners added here hear of changes only between register() and unregisterListener(). String
 * arrays are stored as a single prefixed, comma-joined string.
 */
package app.storage.upload.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PreferenceStore implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String ARRAY_TAG_PREFIX = "WCS-ARRAY-TAG:";
    public SharedPreferences prefs;
    /**
     * The editor is null when nothing is staged. A Now call commits every change staged before it,
     * not only its own, so putLong("a",1) followed by putStringNow("b","x") writes both.
     */
    public SharedPreferences.Editor editor;

    public final List<PreferenceListener> listeners = new ArrayList<PreferenceListener>();

    public static interface PreferenceListener {
        void onPreferenceChanged(SharedPreferences prefs, String key);
    }

    public PreferenceStore(Context context, String name) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences(name, 0);
    }

    /**
     * Example: {"a","b"} becomes "a,b", and an empty array gives "". Elements are not escaped, so
     * an element "x,y" reads back as two elements, "x" and "y".
     */
    private String joinValues(String[] values) {
        StringBuffer temp = new StringBuffer();
        for (int i = 0; i < values.length; ++i) {
            temp.append(values[i]);
            if (i + 1 < values.length) {
                temp.append(",");
            }
        }
        return temp.toString();
    }

    /**
     * 获取默认的预言存储
     *
     * @param context
     */
    public static synchronized PreferenceStore getDefault(Context context) {
        // Each call builds a new wrapper over the "wcs-default" file, so separate callers hold
        // separate editors and listener lists.
        return new PreferenceStore(context, "wcs-default");
    }

    /**
     * @param name 获取一个命名的预言存储
     * @param context
     */
    public static synchronized PreferenceStore getNamed(Context context, String name) {
        return new PreferenceStore(context, name);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Returns defaultValue unless the stored string has the prefix and something after it.
     * "WCS-ARRAY-TAG:a,b" gives {"a","b"} and a one-element array stored as "WCS-ARRAY-TAG:a"
     * gives {"a"}.
     */
    public String[] getStringArray(String key, String[] defaultValue) {
        String tmp = getString(key, "");
        if (TextUtils.isEmpty(tmp) || !tmp.startsWith(ARRAY_TAG_PREFIX) || tmp.length() <= ARRAY_TAG_PREFIX.length()) {
            return defaultValue;
        }
        int pre_length = ARRAY_TAG_PREFIX.length();
        tmp = tmp.substring(pre_length);
        // split drops trailing empty strings, so "WCS-ARRAY-TAG:a," reads back as {"a"}.
        return tmp.split(",");
    }

    public void remove(String key) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.remove(key);
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    /**
     * Commits everything staged so far together with this removal.
     */
    public void removeNow(String key) {
        remove(key);
        editor.commit();
        editor = null;
    }

    public void unregisterListener() {
        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putIntNow(String key, int value) {
        putInt(key, value);
        editor.commit();
        editor = null;
    }

    public void putLong(String key, long value) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putLong(key, value);
    }

    public void addListener(PreferenceListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences armap, String key) {
        if (listeners != null) {
            // Counting down by index lets a listener remove itself during its callback without the
            // loop skipping the others, and it notifies the newest listener first.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).onPreferenceChanged(armap, key);
            }
        }
    }

    public void putLongNow(String key, long value) {
        putLong(key, value);
        editor.commit();
        editor = null;
    }

    public void putString(String key, String value) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putString(key, value);
    }

    public void putStringNow(String key, String value) {
        putString(key, value);
        editor.commit();
        editor = null;
    }

    public void putBoolean(String key, boolean value) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putBoolean(key, value);
    }

    public void putStringArray(String key, String[] value) {
        // The value is written at once. An empty array stores just the prefix, which
        // getStringArray reports as defaultValue.
        putStringNow(key, ARRAY_TAG_PREFIX + joinValues(value));
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putBooleanNow(String key, boolean value) {
        putBoolean(key, value);
        editor.commit();
        editor = null;
    }

    /**
     * SharedPreferences holds registered listeners weakly, so this object must stay referenced
     * elsewhere for callbacks to keep arriving.
     */
    public void register() {
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    public void commit() {
        // Does nothing when no change is staged.
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }

    public void putInt(String key, int value) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putInt(key, value);
    }
}
