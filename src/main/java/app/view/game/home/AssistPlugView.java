/*
 * List view over AssistPlugItemBean entries that declares no extra members.
 */
package app.view.game.home;

import app.view.base.ListDataView;

import cn.jaldenex.bean.game.home.AssistPlugItemBean;

public interface AssistPlugView extends ListDataView<AssistPlugItemBean> {
}
