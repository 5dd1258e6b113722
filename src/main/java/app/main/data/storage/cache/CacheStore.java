package app.main.data.storage.cache;

import android.content.Context;

import cn.jaldenex.lib.application.LibApplication;

/**
 * 已安装应用列表权限的缓存。未授权"获取本地安装应用列表"时系统只返回本应用自己。
 */
public class CacheStore {

    public static final CacheStore INSTANCE = new CacheStore();

    public final CacheInfo data = new CacheInfo();

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    public CacheInfo getData() {
        return data;
    }

    /**
     * 权限状态，第一次取时读取一次应用列表
     */
    public Object getPermissionEntry() {
        if (!data.loaded) {
            refresh();
        }
        return data;
    }

    /**
     * 重新读取应用列表(用户去授权后)
     */
    public void refresh() {
        Context context = LibApplication.instance;
        try {
            data.hasPermission = context.getPackageManager().getInstalledPackages(0).size() > 1;
        } catch (Exception e) {
            data.hasPermission = false;
        }
        data.loaded = true;
    }
}
