/*
 * Builds a paged AssistPlugItemBean list request for one category.
 */
package app.net.request.home;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.home.AssistPlugItemBean;

/**
 * 根据工具分类获取列表
 */
public class GpmListRequest extends PagedRequest<AssistPlugItemBean> {

    public void setCategoryId(int categoryId) {
        // The int id is stored as a String through String.valueOf, so 12 becomes "12".
        mUrlRequestParams.categoryId = String.valueOf(categoryId);
    }

    @Override
    public String getPath() {
        return "auxiliaryTool/gpm/list";
    }
}
