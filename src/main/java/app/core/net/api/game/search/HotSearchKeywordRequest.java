/*
 * Pages through hot keywords from one of two paths, picked by hotSearchType.
 */
package app.core.net.api.game.search;

import app.net.request.PagedRequest;

import cn.jaldenex.bean.game.search.GameSearchHotKeywordBean;

// 热词搜索
public class HotSearchKeywordRequest extends PagedRequest<GameSearchHotKeywordBean> {

    public int hotSearchType;

    public void setHotSearchType(int hotSearchType) {
        this.hotSearchType = hotSearchType;
    }

    @Override
    public String getPath() {
        // Only the value 1 selects the switchGame list. The default 0, or any other value, falls
        // back to the hotword list.
        if (hotSearchType == 1) {
            return "switchGame/info/hotSearchRecommendList";
        }
        return "game/hotword/getList";
    }
}
