/*
 * Builds a paged AssistPlugItemBean list request, the same item type as GpmListRequest but without
 * a category parameter.
 */
package app.net.request.home;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.home.AssistPlugItemBean;

/**
 * 推荐列表请求
 */
public class GpmRecommendListRequest extends PagedRequest<AssistPlugItemBean> {

    @Override
    public String getPath() {
        return "auxiliaryTool/gpm/recommendList";
    }
}
