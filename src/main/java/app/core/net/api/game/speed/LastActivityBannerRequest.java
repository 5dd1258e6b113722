package app.core.net.api.game.speed;

import app.net.request.ListRequest;

import cn.jaldenex.bean.game.speed.GameHelperItemBean;

public class LastActivityBannerRequest extends ListRequest<GameHelperItemBean> {

    /**
     * The location flag is sent as a raw int, and its allowed values are not checked here.
     */
    public void setAppLocationFlag(int appLocationFlag) {
        requestBean.appLocationFlag = appLocationFlag;
    }

    /**
     * The banner list is asked for one page at a time like the paged lists.
     */
    public void setPage(int page) {
        requestBean.page = page;
    }

    @Override
    public String getPath() {
        return "activity/appBanner/getLastActivityBanner";
    }
}
