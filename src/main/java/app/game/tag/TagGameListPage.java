/*
 * Pages activities either by tag or by game, chosen by the restored "f_type" value held in tagId.
 * The id restored from "id" is held in gameId.
 */
package app.game.tag;

import android.os.Bundle;

import app.core.net.api.game.activity.ActivityRequest;
import app.core.presenter.common.PagedListModel;
import app.view.game.activity.ActivityView;

import cn.jaldenex.bean.game.activity.ActivityBean;

public class TagGameListPage extends PagedListModel<ActivityView, ActivityBean> {

    // 1 按游戏 ID 查询，2 按标签 ID 查询
    public int tagId;
    // 游戏 ID 或标签 ID
    public int gameId;

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);

        // 游戏 ID 或标签 ID
        gameId = savedBundle.getInt("id");
        tagId = savedBundle.getInt("f_type");
    }

    @Override
    public void loadPage(int page) {
        ActivityRequest request = new ActivityRequest();

        // For example, tagId 2 with gameId 0 sends the tag path with no tag id, while tagId 1
        // always sends gameId. Any other value sets no path, including the 0 that getInt returns
        // for an absent key.
        if (tagId == 2) {
            request.setPath("activity/common/selectByTagId");
            if (gameId != 0) {
                //标签ID
                request.setActivityTagId(gameId);
            }
        } else if (tagId == 1) {
            request.setPath("activity/common/selectByGameId");
            // 游戏 ID
            request.setGameId(gameId);
        }

        request.setPage(page);

        sendRequest(request, pageCallback);
    }
}
