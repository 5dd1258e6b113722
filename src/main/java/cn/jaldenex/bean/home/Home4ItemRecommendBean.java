package cn.jaldenex.bean.home;

public class Home4ItemRecommendBean {
    public String tagName;
    public String pictureUrl;
    public String title;
}
