/*
 * Builds a paged home page request for HomeItemBean items. It overrides isCacheEnabled to return
 * true, which among these requests only it and FindIndexPageRequest do.
 */
package app.net.request.home;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.home.HomeItemBean;

/**
 * app首页
 */
public class AppIndexPageRequest extends PagedRequest<HomeItemBean> {

    @Override
    public boolean isCacheEnabled() {
        return true;
    }

    @Override
    public String getPath() {
        return "content/indexPage/getAppIndexPage";
    }
}
