/*
 * Search results view: it receives the search response wrapping an ArrayDataBean of
 * GameInfoAndTagBean, is given hot keyword and ad lists to show, and acts as a ViewCallback for
 * hot keyword beans.
 */
package app.view.game.search;

import app.view.BaseView;

import app.ui.callback2.ViewCallback;

import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.game.search.GameSearchHotKeywordBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;

public interface SearchResultView
        extends BaseView, ViewCallback<GameSearchHotKeywordBean> {
    void onSearchResult(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> responseBean);

    void showHotKeywords(List<GameSearchHotKeywordBean> hotKeywordBeanList);

    void showAdList(List<AdItemBean> adItemBeanList);
}
