/*
 * Names the relative path of the channel list endpoint.
 */
package app.api;

public class ChannelApi {
    // 渠道列表
    public static final String CHANNEL_LIST = "channel/list";
}
