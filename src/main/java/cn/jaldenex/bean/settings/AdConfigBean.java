package cn.jaldenex.bean.settings;

/**
 * 穿山甲广告配置，1 为开启
 */
public class AdConfigBean {

    /**
     * 是否开屏广告
     */
    public int openScreenAd;

    /**
     * 是否跳过开屏广告
     */
    public int isSkipAdShow;

    /**
     * 是否展示新版vip界面
     */
    public int isVipShowNew;
}
