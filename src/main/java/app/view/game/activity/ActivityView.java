/*
 * List view for ActivityBean items, with no members beyond the list contract.
 */
package app.view.game.activity;

import app.view.base.ListDataView;

import cn.jaldenex.bean.game.activity.ActivityBean;

public interface ActivityView extends ListDataView<ActivityBean> {
}
