/*
 * Base view type in the search package that declares no members.
 */
package app.view.game.search;

import app.view.BaseView;

public interface BaseSearchView extends BaseView {
}
