/*
 * Keeps a set of package names in the "no_download_game" preferences file. Each name is a key with
 * an empty string value, so only the presence of a key matters. resetNoDownloadList replaces the
 * whole set on a cached pool thread, and isNoDownload checks whether a key is present.
 */
package app.message;

import android.content.SharedPreferences;

import app.core.presenter.base.BaseDataPresenter;
import app.util.BaseUtils;
import app.util.ThreadPoolManager;

import java.util.List;
import java.util.Map;

public class NoDownloadGameStore extends BaseUtils {

    public static volatile NoDownloadGameStore instance;

    public static NoDownloadGameStore getInstance() {
        if (instance == null) {
            synchronized (NoDownloadGameStore.class) {
                if (instance == null) {
                    instance = new NoDownloadGameStore();
                }
            }
        }
        return instance;
    }

    @Override
    public String getPrefsName() {
        return "no_download_game";
    }

    public void resetNoDownloadList(final List<String> packageNames) {
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                // The clear runs before the emptiness check, so a null or empty list leaves the
                // store empty. Because this runs asynchronously, isNoDownload called right after a
                // reset may still see the old set.
                preferences.edit().clear().apply();
                if (!BaseDataPresenter.isNotEmptyList(packageNames)) {
                    return;
                }
                SharedPreferences.Editor editor = preferences.edit();
                Map<String, ?> cachedMap = preferences.getAll();
                // Names already present in the stored map are skipped. Every other name is queued
                // on one editor and written by the single apply at the end.
                for (String gamePackageName : packageNames) {
                    if (cachedMap.containsKey(gamePackageName)) {
                        continue;
                    }
                    editor.putString(gamePackageName, "");
                }
                editor.apply();
            }
        });
    }

    public boolean isNoDownload(String packageName) {
        return preferences.contains(packageName);
    }
}
