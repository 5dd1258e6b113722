/*
 * Reads the system build.prop file once into a Properties table, answers vendor and version
 * questions from it, and launches settings screens chosen by those answers. getInstance builds one
 * shared instance lazily, and its constructor does the file read, so every lookup, version check
 * and intent choice works on that one table. The table-style methods pass straight through to
 * Properties. The version checks go through getPropertyOrDefault with a null default, so an absent
 * key reads as null. isHuawei uses only Build fields and never touches the table.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class BuildProp {
    public static final String PROP_MIUI_VERSION_NAME_KEY = "ro.miui.ui.version.name";
    public static final String PROP_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    public static final String PROP_MIUI_STORAGE = "ro.miui.internal.storage";
    public static final String PROP_VIVO_OS_VERSION = "ro.vivo.os.version";
    public static volatile BuildProp instance;

    public Properties props = null;

    public BuildProp() {
        props = new Properties();
        try {
            // Environment.getRootDirectory() is the system partition root, so this reads
            // build.prop at its top level. A read failure is only logged, so later lookups return
            // null or the given default.
            props.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isHuawei() {
        // True only when the lower-cased manufacturer string contains the vendor name and the API
        // level is above 23, so API 24 or later; a matching maker on API 23 gives false.
        return Build.MANUFACTURER.toLowerCase().contains("huawei") && Build.VERSION.SDK_INT > Build.VERSION_CODES.M;
    }

    public static BuildProp getInstance() {
        // Double-checked locking: the volatile field lets this unlocked check see a fully built
        // instance, and the second check inside the lock stops two racing threads from each
        // loading the file.
        if (null == instance) {
            synchronized (BuildProp.class) {
                if (null == instance) {
                    instance = new BuildProp();
                }
            }
        }
        return instance;
    }

    public void openPermissionSettings(Context ctx) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            intent.setClassName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
            // This replaces the flags set above, so the explicit launch runs with only
            // FLAG_ACTIVITY_NEW_TASK, which a non-Activity ctx needs.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (Exception e) {
            // If the vendor permission activity cannot be started, the component is cleared so the
            // intent resolves by action alone to the general settings screen.
            intent.setComponent(null);
            intent.setAction(Settings.ACTION_SETTINGS);
            ctx.startActivity(intent);
        }
    }

    public Set<Map.Entry<Object, Object>> entrySet() {
        return this.props.entrySet();
    }

    /** 打开权限设置界面 */
    public void openAppPermissionSettings(Context ctx) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            // A non-empty version name picks the permission-editor action. Names containing v6 or
            // v7 target one editor activity and v8 another, while any other name keeps only the
            // action. The package-name extra tells the editor which app to show.
            final String name = getPropertyOrDefault(PROP_MIUI_VERSION_NAME_KEY, null);
            if (!TextUtils.isEmpty(name)) {
                String versionName = name.toLowerCase();
                intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                if (versionName.contains("v6") || versionName.contains("v7")) {
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                } else if (versionName.contains("v8")) {
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                }
                intent.putExtra("extra_pkgname", ctx.getPackageName());
            } else {
                // Without a version name the OS-version property is tried: a value containing 2.5,
                // such as 2.5.1, targets the status-bar settings activity. With neither property
                // present, the general settings action is used.
                final String version = getPropertyOrDefault("ro.vivo.os.version", null);
                if (!TextUtils.isEmpty(version)) {
                    if (version.contains("2.5")) {
                        intent.setClassName("com.android.systemui",
                                "com.android.systemui.vivo.common.notification.StatusbarSettingActivity");
                    }
                } else {
                    intent.setAction(Settings.ACTION_SETTINGS);
                }
            }

        } catch (Exception e) {
            intent.setAction(Settings.ACTION_SETTINGS);
        }
        ctx.startActivity(intent);
    }

    public boolean isEmpty() {
        return this.props.isEmpty();
    }

    public boolean isMiui() {
        // True when any of the three keys is present; an empty value still counts, because only
        // the null from a missing key is tested.
        return !(getPropertyOrDefault(BuildProp.PROP_MIUI_VERSION_CODE, null) == null &&
                getPropertyOrDefault(BuildProp.PROP_MIUI_VERSION_NAME_KEY, null) == null &&
                getPropertyOrDefault(BuildProp.PROP_MIUI_STORAGE, null) == null);
    }

    public String getProperty(String key) {
        return this.props.getProperty(key);
    }

    public Set<Object> keySet() {
        return this.props.keySet();
    }

    public Enumeration<Object> keys() {
        return this.props.keys();
    }

    public boolean containsKey(Object key) {
        return this.props.containsKey(key);
    }

    public int size() {
        return this.props.size();
    }

    public Collection<Object> values() {
        return this.props.values();
    }

    /** 小米系统是否6或者7 */
    public boolean isMiuiV6OrV7() {
        final String name = getPropertyOrDefault(
                PROP_MIUI_VERSION_NAME_KEY, null
        );
        if (TextUtils.isEmpty(name))
            return false;
        final String versionName = name.toLowerCase();
        return versionName.contains("v6") || versionName.contains("v7");
    }

    public String getPropertyOrDefault(String key, String defaultValue) {
        // Properties returns the default only when the key is absent; a key present with an empty
        // value yields the empty string.
        return this.props.getProperty(key, defaultValue);
    }

    public boolean isMiuiV8() {
        final String name = getPropertyOrDefault(PROP_MIUI_VERSION_NAME_KEY, null);
        if (TextUtils.isEmpty(name))
            return false;
        return name.toLowerCase().contains("v8");
    }

    public boolean containsValue(Object value) {
        return this.props.containsValue(value);
    }

    public boolean isVivoV25() {
        final String version = getPropertyOrDefault(PROP_VIVO_OS_VERSION, null);
        return version != null && version.contains("2.5");
    }

}
