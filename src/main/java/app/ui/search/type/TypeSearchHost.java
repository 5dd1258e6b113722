/*
 * Fragment pager presenter for a game list view, with no members of its own.
 */
package app.ui.search.type;

import app.core.presenter.common.FragmentPager;
import app.view.game.list.GameListView;

public class TypeSearchHost extends FragmentPager<GameListView> {
}
