/*
 * Declares no members of its own; like BaseBeanListCallback, it is ListDataView specialised to
 * BaseBean.
 */
package app.ui.video;

import app.view.base.ListDataView;

import cn.jaldenex.bean.BaseBean;

public interface BaseBeanSubCallback extends ListDataView<BaseBean> {
}
