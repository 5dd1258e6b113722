/*
 * Pages through MsgBean messages from "msg/getMessage". PagedRequest supplies the paging, and this
 * class supplies only the path.
 */
package app.net.api.service.message;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.common.MsgBean;

public class MessageRequest extends PagedRequest<MsgBean> {

    @Override
    public String getPath() {
        return "msg/getMessage";
    }
}
