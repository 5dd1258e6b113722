/*
 * Declares one callback that delivers loaded hot search keyword beans together with a total count.
 */
package app.main.listener.search;

import cn.jaldenex.bean.game.search.GameSearchHotKeywordBean;

import java.util.List;

public interface HotKeywordListener {

    void onHotKeywordsLoaded(List<GameSearchHotKeywordBean> list, int total);
}
