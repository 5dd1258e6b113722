/*
 * Lazily created singleton FileStore that persists SystemConfig under a relative cache path.
 */
package app.common.base.storage.config;

import case_.try_.public_.storage.FileStore;

public class SystemConfigStore extends FileStore<SystemConfig, Object> {

    public static volatile SystemConfigStore instance;

    public static SystemConfigStore getInstance() {
        if (instance == null) {
            synchronized (SystemConfigStore.class) {
                if (instance == null) {
                    instance = new SystemConfigStore();
                }
            }
        }
        return instance;
    }

    @Override
    public String getFileName() {
        return "cache/system_config.json";
    }

    public void setNoticeInstalled() {
        // Sets the flag on the loaded config and calls saveAsync to persist the change.
        data.hasNoticeInstall = true;
        saveAsync();
    }
}
