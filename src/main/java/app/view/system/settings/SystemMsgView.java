/*
 * List view over SystemMsgBean entries, declaring no members beyond the list contract.
 */
package app.view.system.settings;

import app.view.base.ListDataView;

import cn.jaldenex.bean.common.SystemMsgBean;

public interface SystemMsgView extends ListDataView<SystemMsgBean> {
}
