package cn.jaldenex.bean;

/**
 * 网页传来的小游戏：名称与游戏页面地址
 */
public class MiniGameBean {
    public String name;
    public String url;
}
