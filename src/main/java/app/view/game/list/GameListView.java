/*
 * Page-change view type that adds no members of its own.
 */
package app.view.game.list;

import app.view.base.PageChangeView;

public interface GameListView extends PageChangeView {
}
