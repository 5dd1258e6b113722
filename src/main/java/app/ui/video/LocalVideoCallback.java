/*
 * Declares no members of its own; it is ListDataView specialised to LocalVideoBean.
 */
package app.ui.video;

import app.view.base.ListDataView;

import cn.jaldenex.bean.settings.LocalVideoBean;

public interface LocalVideoCallback extends ListDataView<LocalVideoBean> {

}
