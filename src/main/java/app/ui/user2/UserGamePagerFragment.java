/*
 * Builds a two-tab pager inside an action-bar page. initPager sets the tab title array, then hands
 * the presenter a collect fragment and after it a reserve fragment, each with its own title
 * hidden.
 */
package app.ui.user2;

import app.ui.page.ActionBarFragment;
import app.ui.page.FragmentHelper;
import app.core.presenter.common.FragmentPager;
import ui.account.FavoriteListFragment;
import ui.account.ReservationListFragment;

import cn.jaldenex.R;

public class UserGamePagerFragment
        extends ActionBarFragment<FragmentPager> {

    /**
     * initPager adds the fragments in order, so index 0 is the collect fragment and index 1 is the
     * reserve fragment.
     */
    public static final int PAGE_FIRST = 0;
    public static final int PAGE_SECOND = 1;

    @Override
    public void initPager() {
        tabTitleRes = R.array.throws__2;

        FragmentHelper<FavoriteListFragment> favoriteListFragment = new GameCollectFragment();
        favoriteListFragment.setHasTitle(false);
        presenter.addFragment(favoriteListFragment);

        FragmentHelper<ReservationListFragment> reservationListFragment = new GameReserveFragment();
        reservationListFragment.setHasTitle(false);
        presenter.addFragment(reservationListFragment);
    }

    @Override
    public String getPageName() {
        return "UserGamePagerFragment";
    }
}
