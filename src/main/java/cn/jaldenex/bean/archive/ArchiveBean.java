package cn.jaldenex.bean.archive;

import cn.jaldenex.bean.PraiseBean;

public class ArchiveBean extends PraiseBean {
    public String name;
    public String remark;
    public int gameId;
    public int id;
    public String url;
    public long updateTime;
    public String versionName;
    public long fileSize;
    public int versionCode;
    public long createTime;
    public int commentCount;
}
