/*
 * Loads system messages of one type, a page at a time, into a paged list.
 */
package app.core.presenter.mine.message;

import android.os.Bundle;

import app.net.api.service.message.MessageByTypeRequest;
import app.core.presenter.common.PagedListModel;
import app.view.system.SystemMsgItem;

import cn.jaldenex.bean.common.SystemMsgBean;

public class SystemMsgPage extends PagedListModel<SystemMsgItem, SystemMsgBean> {
    public String messageType;

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // A missing type key falls back to notice.
        messageType = savedInstanceState.getString("type", "notice");
    }

    @Override
    public void loadPage(int page) {
        MessageByTypeRequest request = new MessageByTypeRequest();
        request.setMessageType(messageType);
        request.setPage(page);
        // Going through addSelectableItem attaches pageCallback and keeps the request in
        // listItems, where cancelRequests can stop it.
        addSelectableItem(request, pageCallback);
    }
}
