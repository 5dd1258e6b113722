package cn.jaldenex.bean.common;

public class PushBean {
    public String gameType;
    public String msgTitle;
    public String msgContent;
    public int noticeId;
    public int contentType;
    public String objectId;
    public String objectTitle;
    public String pushMsgId;
    public String messageType;
    public String userId;

    public CharSequence getTitleSequence() {
        return msgTitle;
    }

    public CharSequence getContentSequence() {
        return msgContent;
    }
}
