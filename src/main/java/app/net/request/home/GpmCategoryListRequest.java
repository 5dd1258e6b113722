/*
 * Builds a paged request for tool categories as AssistPlugCategoryItemBean items, with no setters
 * of its own.
 */
package app.net.request.home;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.home.AssistPlugCategoryItemBean;

/**
 * 辅助工具分类列表
 */
public class GpmCategoryListRequest extends PagedRequest<AssistPlugCategoryItemBean> {

    @Override
    public String getPath() {
        return "auxiliaryTool/gpm/categoryList";
    }
}
