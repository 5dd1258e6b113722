/*
 * Holds the fields of a CAPK manifest.json as built by parse(), which CapkInstaller reads for the
 * total size, version code, split count and expansion list.
 */
package app.resource.copy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CapkManifest {

    /**
     * Kept as a string; it becomes part of the extracted APK's file name.
     */
    public String versionCode;
    public String versionName;
    public String packageName;
    public long totalSize;
    public List<ModuleEntry> splitApks = new ArrayList<>();
    public List<InstallItem> expansions = new ArrayList<>();
    public CapkManifest(){
    }

    /**
     * opt lookups never throw for absent keys: missing strings become "", a missing or non-numeric
     * total_size becomes 0, and missing arrays leave the lists empty.
     */
    public static CapkManifest parse(JSONObject jsonObject) {
        CapkManifest bean = new CapkManifest();
        bean.versionCode = jsonObject.optString("version_code");
        bean.versionName = jsonObject.optString("version_name");
        bean.packageName = jsonObject.optString("package_name");
        bean.totalSize = jsonObject.optLong("total_size");

        JSONArray jsonArray = jsonObject.optJSONArray("split_apks");
         ModuleEntry module;
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // optJSONObject gives null for a non-object element, and that null is passed to
                // fromJson as is.
                JSONObject json = jsonArray.optJSONObject(i);
                module = ModuleEntry.fromJson(json);
                bean.splitApks.add(module);
            }
        }

        JSONArray obbArray = jsonObject.optJSONArray("expansions");
        if (obbArray != null) {
            for (int i = 0; i < obbArray.length(); i++) {
                JSONObject json = obbArray.optJSONObject(i);
                InstallItem obbBean = InstallItem.fromJson(json);
                bean.expansions.add(obbBean);
            }
        }

        return bean;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public List<ModuleEntry> getSplitApks() {
        return splitApks;
    }

    public String getVersionName() {
        return versionName;
    }

    public List<InstallItem> getExpansions() {
        return expansions;
    }
}
