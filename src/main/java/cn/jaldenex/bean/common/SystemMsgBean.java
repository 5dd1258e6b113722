package cn.jaldenex.bean.common;

public class SystemMsgBean {
    public MsgBean msgBean;
    public String userInfo;
    public String toReplyContent;
}
