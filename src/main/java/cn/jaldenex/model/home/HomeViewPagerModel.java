/*
 * Pager view contract that also accepts the list of hot search keywords once they have been
 * loaded.
 */
package cn.jaldenex.model.home;

import cn.jaldenex.bean.game.search.GameSearchHotKeywordBean;
import cn.jaldenex.model.pager.IViewPagerModel;

import java.util.List;

public interface HomeViewPagerModel extends IViewPagerModel {

    void onHotKeywordsLoaded(List<GameSearchHotKeywordBean> searchHotKeywords);
}
