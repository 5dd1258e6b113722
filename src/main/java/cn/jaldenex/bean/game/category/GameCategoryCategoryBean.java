package cn.jaldenex.bean.game.category;

import android.text.SpannableStringBuilder;

public class GameCategoryCategoryBean {
    public String icon;
    public String tagName;
    public SpannableStringBuilder mBuilder;
    public int gameCount;
    public String gameName;
    public int tagId;
}
