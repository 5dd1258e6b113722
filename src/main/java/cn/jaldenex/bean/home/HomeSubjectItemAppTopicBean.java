package cn.jaldenex.bean.home;

import cn.jaldenex.bean.user.UserInfoBean;

public class HomeSubjectItemAppTopicBean {
    public HomeSubjectItemTopicBean appTopic;
    public UserInfoBean appTopicUser;
}
