/*
 * Describes one module read from JSON keys "id" and "file". The module whose id is exactly "base"
 * is treated as the base module.
 */
package app.resource.copy;

import org.json.JSONObject;

/**
 * 模块
 */
public class ModuleEntry {

    public String file;
    public String id;

    /**
     * 通过json构造元素
     * @return
     */
    public static ModuleEntry fromJson(JSONObject jsonObject) {
        ModuleEntry result = new ModuleEntry();
        // optString leaves a missing id as an empty string, so isBase is false for it.
        result.id = jsonObject.optString("id");
        result.file = jsonObject.optString("file");
        return result;
    }

    /**
     * base模块
     *
     * @return
     */
    public boolean isBase() {
        // The constant comes first in the comparison, so a null id gives false instead of
        // throwing.
        return "base".equals(id);
    }

    /**
     * 获取组件的压缩包文件名
     *
     * @return
     */
    public String getFile() {
        return file;
    }

    /**
     * 组件名称
     *
     * @return
     */
    public String getId() {
        return id;
    }
}
