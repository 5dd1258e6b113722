package app.view.system;

import app.view.base.ListDataView;

import cn.jaldenex.bean.common.MsgBean;

/**
 * View side of the message list (MessageListPage): a list of MsgBean items; it adds nothing to
 * ListDataView.
 */
public interface SystemMsgItem extends ListDataView<MsgBean> {
}
