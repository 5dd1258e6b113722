/*
 * Lists GameTagInfo activity tags from a fixed path and sets no request fields.
 */
package app.core.net.api.game.activity;

import app.net.request.ListRequest;

import cn.jaldenex.bean.game.tag.GameTagInfo;

// 获取活动tag标签
public class ActivityTagListRequest extends ListRequest<GameTagInfo> {

    @Override
    public String getPath() {
        return "activity/tag/list";
    }
}
