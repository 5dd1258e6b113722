package cn.jaldenex.bean;

public class MiniGameBean {
}
