/*
 * ListDataView specialised to MsgBean elements, adding no members.
 */
package app.common.view.system;

import app.view.base.ListDataView;

import cn.jaldenex.bean.common.MsgBean;

public interface MsgCallback extends ListDataView<MsgBean> {
}
