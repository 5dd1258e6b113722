package cn.jaldenex.bean.video;

public class VideoCategoryGameInfoBean {
}
