/*
 * Fetches the channel list from "channel/list"; ListRequest parses the reply into ChannelBean
 * items.
 */
package app.net.api.service.channel;

import app.net.request.ListRequest;

import cn.jaldenex.bean.common.ChannelBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;

public class ChannelListRequest extends ListRequest<ChannelBean> {
    /**
     * Passes straight to the base parse and adds no handling of its own.
     */
    @Override
    public void onResponseParsed(EntityResponseBean<List<ChannelBean>> bean) {
        super.onResponseParsed(bean);
    }

    @Override
    public String getPath() {
        return "channel/list";
    }
}
