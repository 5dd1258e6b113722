/*
 * A search tag with an id, a name and an app count, set to view type 1 when constructed. Callers
 * attach a styled builder through setBuilder and read it back for display.
 */
package cn.jaldenex.bean.game.search;

import android.text.SpannableStringBuilder;

import cn.jaldenex.bean.BaseBean;

public class GameSearchTagBean extends BaseBean {

    public int id;
    public String name;
    public int appCount;

    public SpannableStringBuilder mBuilder;

    public GameSearchTagBean() {
        id = 0;
        name = "";
        appCount = 0;
        setViewType(1);
    }

    /**
     * Equality depends on id alone, so two tags with the same id but different names are equal.
     * Null and non-tag objects are never equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof GameSearchTagBean ? ((GameSearchTagBean) obj).id == id : false;
    }

    public SpannableStringBuilder getBuilder() {
        return mBuilder;
    }

    public void setBuilder(SpannableStringBuilder mBuilder) {
        this.mBuilder = mBuilder;
    }
}
