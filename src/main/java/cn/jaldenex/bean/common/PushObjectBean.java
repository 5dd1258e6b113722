package cn.jaldenex.bean.common;

public class PushObjectBean {
    public String value;
    public int type;
    public String url;
    public int id;
    public int bold;
    public String color;

    /**
     * The colour comes as "0xAARRGGBB"; the first two characters are skipped.
     */
    public int getTextColor() {
        return (int) Long.parseLong(color.substring(2), 16);
    }
}
