package cn.jaldenex.bean.archive;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.request.EntityResponseBean;

public class ArchiveListItem extends BaseBean {
    public ArchiveBean archiveBean;
    public ArchiveListData gameInfo;
    public int archiveCount;
    public static final EntityResponseBean ArchiveListFailListBean = new EntityResponseBean();
    public boolean showMore;
}
