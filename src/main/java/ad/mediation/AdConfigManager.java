/*
 * Keeps the single RemoteConfig for ads as a FileStore saved under adConfig.json, replaces it when
 * a new config arrives, and answers whether ads are turned on.
 */
package ad.mediation;

import android.content.Context;

import com.garnorio.ad.AdApplication;

import case_.try_.public_.storage.FileStore;

public class AdConfigManager extends FileStore<RemoteConfig, Object> {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    public static volatile AdConfigManager instance;

    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * The stored config, or the defaults while none has been received.
     */
    public RemoteConfig getConfig() {
        // The fallback is a new object on each call and is never stored, so changes made to it are
        // lost.
        return data == null ? new RemoteConfig() : data;
    }

    public boolean isAdEnabled() {
        // Stays false until a config has been set, whatever the defaults contain.
        return data != null && data.plugInAdvertisingSwitch;
    }


    public void updateConfig(Context context, RemoteConfig data) {
        // A null config is ignored, so the previous one stays in place.
        if (data == null) {
            return;
        }

        this.data = data;

        // Runs after data is assigned, so the save sees the new config.
        saveAsync();

        AdApplication.initWithConfig(data);
    }


    @Override
    public String getFileName() {
        return "adConfig.json";
    }
}
