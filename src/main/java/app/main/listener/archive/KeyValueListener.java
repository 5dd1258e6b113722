/*
 * Declares callbacks for a key/value pair that is reported, changed or removed; the last two also
 * carry download info.
 */
package app.main.listener.archive;

import app.archive.cache.DownloadInfo;

public interface KeyValueListener {

    void onKeyValue(String key, String value);

    void onKeyValueChanged(String key, String value, DownloadInfo downloadInfo);

    void onKeyValueRemoved(String key, String value, DownloadInfo downloadInfo);
}
