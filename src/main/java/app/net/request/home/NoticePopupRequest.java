/*
 * Builds an unpaged list request for AnnouncementNoticeBean items from "notice/popup/getNotice",
 * with no parameters set here.
 */
package app.net.request.home;

import app.net.request.ListRequest;

import cn.jaldenex.bean.data.AnnouncementNoticeBean;

/**
 * 公告弹窗请求
 */

public class NoticePopupRequest extends ListRequest<AnnouncementNoticeBean> {

    @Override
    public String getPath() {
        return "notice/popup/getNotice";
    }
}
