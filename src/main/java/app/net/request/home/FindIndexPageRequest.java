/*
 * Builds a paged discovery page request for GameHomeItemDataBean items. Like AppIndexPageRequest,
 * it overrides isCacheEnabled to return true.
 */
package app.net.request.home;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.home.GameHomeItemDataBean;

/**
 * 发现首页
 */
public class FindIndexPageRequest extends PagedRequest<GameHomeItemDataBean> {

    @Override
    public boolean isCacheEnabled() {
        return true;
    }

    @Override
    public String getPath() {
        return "content/indexPage/getFindIndexPage";
    }
}
