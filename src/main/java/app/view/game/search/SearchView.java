/*
 * Search view that also takes search text events and acts as the result state listener of the
 * search result fragment.
 */
package app.view.game.search;

import app.view.BaseView;

import app.ui.game.search.GameSearchResultFragment;

import app.main.listener.search.SearchTextListener;

public interface SearchView
        extends BaseView, SearchTextListener, GameSearchResultFragment.ResultStateListener {
}
