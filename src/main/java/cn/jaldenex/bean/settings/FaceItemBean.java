/*
 * Describes one face entry whose large and small drawables are loaded on demand by the local key,
 * cached on the bean and kept out of JSON output.
 */
package cn.jaldenex.bean.settings;

import android.graphics.drawable.Drawable;

import app.emoji.EmojiManager;

import cn.jaldenex.bean.BaseBean;

import com.alibaba.fastjson.annotation.JSONField;

public class FaceItemBean extends BaseBean {
    public String name;

    public String local;

    public String desc;

    @JSONField(serialize = false)
    public Drawable faceDrawable;

    @JSONField(serialize = false)
    public Drawable faceDrawableSmall;

    /**
     * Loads once through EmojiManager and caches the result; a null result is not cached, so the
     * load is tried again on the next call.
     */
    public Drawable getFaceDrawable() {
        if (faceDrawable == null) {
            faceDrawable = EmojiManager.getInstance().loadLargeFace(local);
        }
        return faceDrawable;
    }

    public Drawable getFaceDrawableSmall() {
        if (faceDrawableSmall == null) {
            faceDrawableSmall = EmojiManager.getInstance().loadSmallFace(local);
        }
        return faceDrawableSmall;
    }
}
