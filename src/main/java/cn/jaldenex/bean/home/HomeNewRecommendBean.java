package cn.jaldenex.bean.home;

public class HomeNewRecommendBean {
    public String MultiListBean;
    public String type;
    public int showStyle;
    public String name;
    public String gameInfoDtoList;
    public String customIndexAreaItemList;
    public String indexAreaItemList;
    public String activityList;
    public int foreignId;
    public String auxiliaryToolList;
}
