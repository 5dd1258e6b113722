package cn.jaldenex.bean.home;

public class HomeSubjectItemBean {
    public HomeSubjectItemAppTopicBean appTopicUserDto;
}
