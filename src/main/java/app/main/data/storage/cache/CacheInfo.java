package app.main.data.storage.cache;

/**
 * 已安装应用列表的读取状态：是否已读取过(loaded)，读取时是否有权限看到其他应用(hasPermission)。
 */
public class CacheInfo {
    public boolean loaded;
    public boolean hasPermission;
}
