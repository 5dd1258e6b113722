/*
 * Pages through system messages of one type from "msg/getMessageByType". The type is set with
 * setMessageType before the request runs.
 */
package app.net.api.service.message;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.common.SystemMsgBean;

public class MessageByTypeRequest extends PagedRequest<SystemMsgBean> {

    /**
     * Returns the PagedRequest type, so a chained call after it sees only base methods.
     */
    public PagedRequest setMessageType(String messageType) {
        RequestParams.messageType = messageType;
        return this;
    }

    @Override
    public String getPath() {
        return "msg/getMessageByType";
    }
}
