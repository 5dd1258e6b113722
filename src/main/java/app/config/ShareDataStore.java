/*
 * Keeps one SharedPreferences file and one editor for it in static fields, both created on the
 * first getInstance call.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareDataStore {
    public static SharedPreferences.Editor editor;
    public static final String PREFS_NAME = "fenronia_share_data";
    public static volatile ShareDataStore instance;
    public static SharedPreferences preferences;

    public static ShareDataStore getInstance(Context context) {
        if (instance == null) {
            synchronized (ShareDataStore.class) {
                if (instance == null) {
                    instance = new ShareDataStore();
                    // The context given on later calls is ignored; mode 0 is private mode.
                    preferences = context.getSharedPreferences("fenronia_share_data", 0);
                    // Every caller shares this one editor, so pending edits from one caller go out
                    // with another caller's commit.
                    editor = preferences.edit();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until getInstance has run once.
     */
    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
