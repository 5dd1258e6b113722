package cn.jaldenex.bean.common;

import cn.jaldenex.bean.BaseBean;

public class MsgBean extends BaseBean {
    public long createTime;
    public String gameType;
}
