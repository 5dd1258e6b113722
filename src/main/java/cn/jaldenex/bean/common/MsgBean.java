package cn.jaldenex.bean.common;

import app.core.manager.common.time.DateFormatter;

import cn.jaldenex.bean.BaseBean;

public class MsgBean extends BaseBean {
    public long createTime;
    public String gameType;
    /**
     * The notice itself: title, content and the page it leads to.
     */
    public PushBean pushMsg;

    public PushBean getPushMsg() {
        return pushMsg;
    }

    public String getDayOfWeek() {
        return DateFormatter.getInstance().getWeekName(createTime);
    }

    public String getTimeOfYear() {
        return DateFormatter.getInstance().formatChineseDate(createTime);
    }
}
