package cn.jaldenex.bean.common;

public class ChannelBean {
}
