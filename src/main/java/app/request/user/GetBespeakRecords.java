/*
 * Requests the user's reserve info entries as one list from "game/bespeak/getBespeakRecords", with
 * no request fields.
 */
package app.request.user;

import app.net.request.ApiRequest;

import cn.jaldenex.bean.user.UserGameReserveInfo;

import java.util.List;

// 获取游戏预约记录
public class GetBespeakRecords extends ApiRequest<List<UserGameReserveInfo>> {

    @Override
    public String getPath() {
        return "game/bespeak/getBespeakRecords";
    }
}
