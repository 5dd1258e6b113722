/*
 * A BaseView that receives AssistPlugCategoryItemBean arrays wrapped in a response entity, through
 * both a loaded callback and a refreshed callback, plus progress and removal callbacks keyed by an
 * int.
 */
package app.ui.home;

import app.view.BaseView;

import cn.jaldenex.bean.game.home.AssistPlugCategoryItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

public interface AssistPlugCallback extends BaseView {

    void onAssistPlugsLoaded(EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>> bean);

    void onAssistPlugsRefreshed(EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>> bean);

    /**
     * Both ints are passed through as given, and the interface sets no range for either of them.
     */
    void onAssistProgress(int property, int downloadProgress);

    void onAssistPlugRemoved(int property);
}
