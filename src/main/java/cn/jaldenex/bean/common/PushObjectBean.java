package cn.jaldenex.bean.common;

import android.graphics.Color;
import android.text.TextUtils;

public class PushObjectBean {
    public String value;
    public int type;
    public String url;
    public int id;
    public int bold;
    /**
     * The segment's colour, as "#RRGGBB"; links are blue when none is given.
     */
    public String color;

    public int getTextColor() {
        return Color.parseColor(TextUtils.isEmpty(color) ? "#2992FF" : color);
    }
}
