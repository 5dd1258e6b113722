/*
 * View that is given its search history as a single keywords string.
 */
package app.view.game.search;

import app.view.BaseView;

public interface SearchKeywordView extends BaseView {
    void showSearchHistory(String keywords);
}
