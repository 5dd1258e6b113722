package cn.jaldenex.bean.home;

public class HomeRecommendBean {
}
