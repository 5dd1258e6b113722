package cn.jaldenex.bean;

public class CustomPlateItemBean {
    public String pictureUrl;
    public String bgPictureUrl;
    public String title;
    public String descr;
    public String videoDesc;
    public String tagName;
    public String onlineTime;
    public String moduleType;
    public String moduleVar;
    public String link;
    public int objectId;
    /**
     * 1: the item is shown in the horizontal list of its plate, else as a row of its own.
     */
    public int showHor;

    public boolean isHor() {
        return showHor == 1;
    }

    /**
     * A video plate item that opens a video category rather than one video.
     */
    public boolean isCategory() {
        return "video_category_list".equals(moduleType);
    }
}
