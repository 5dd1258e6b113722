/*
 * Declares no members of its own; it is ListDataView specialised to BaseBean.
 */
package app.ui.home;

import app.view.base.ListDataView;

import cn.jaldenex.bean.BaseBean;

public interface BaseBeanListCallback extends ListDataView<BaseBean> {
}
