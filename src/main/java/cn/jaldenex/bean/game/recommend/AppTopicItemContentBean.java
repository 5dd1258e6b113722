/*
 * Holds the parsed body of one topic item: text styling (color, font size, bold), the text, a
 * link, media URLs and their sizes. getColorInt turns the color string into an int once and caches
 * it in mColorInt.
 */
package cn.jaldenex.bean.game.recommend;

import cn.jaldenex.bean.game.ad.AdItemBean;

public class AppTopicItemContentBean {

    public String color;
    public int mColorInt;
    public long fontSize;
    public int bold;
    public String link;
    public String text;
    public String videoUrl;
    public String objectInValue;
    public String objectInType;
    public String imgUrl;
    public int height;
    public int width;
    public AdItemBean adItemBean;
    //具体的文字
    public CharSequence mSequence;

    public AppTopicItemContentBean() {
        color = "";
        mColorInt = 0;
        fontSize = 0;
        bold = 0;
        link = "";
        text = "";
        videoUrl = "";
        objectInValue = "";
        objectInType = "";
        imgUrl = "";
        height = 0;
        width = 0;
        adItemBean = null;
        mSequence = null;
    }

    /**
     * Drops the first two characters and parses the rest as hex; for example, "0xFF336699" becomes
     * the long 4281558681, which the cast turns into the int 0xFF336699. A cached 0 means not
     * parsed yet, so a color that parses to 0 or throws is parsed again on every call, and a
     * failure returns 0.
     */
    public int getColorInt() {
        if (mColorInt != 0) {
            return mColorInt;
        }
        try {
            mColorInt = (int) Long.parseLong(color.substring(2), 16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mColorInt;
    }

    /**
     * Only the value 1 counts as bold.
     */
    public boolean isBold() {
        return bold == 1 ? true : false;
    }
}
