package cn.jaldenex.bean.user;

public class UserCenterDetailBean {
}
