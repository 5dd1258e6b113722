/*
 * A PageChangeView that also receives a list of GameSearchHotKeywordBean through a single
 * callback.
 */
package app.ui.home;

import app.view.base.PageChangeView;

import cn.jaldenex.bean.game.search.GameSearchHotKeywordBean;

import java.util.List;

public interface HotKeywordCallback extends PageChangeView {

    void onHotKeywordsLoaded(List<GameSearchHotKeywordBean> keywords);
}
