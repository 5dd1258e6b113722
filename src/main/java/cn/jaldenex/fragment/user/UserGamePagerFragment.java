/*
 * Builds a two-page pager of the user's games. initPages sets the title array, then adds the
 * collect page and the reserve page to the presenter in that order. Both pages are marked as not
 * standalone, so they run embedded in this pager.
 */
package cn.jaldenex.fragment.user;

import cn.jaldenex.R;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.base.ViewPagerTitleFragment;

import core.app.presenter.pager.UserGamePagerPresenter;
import core.app.presenter.user.UserGameCollectPresenter;
import core.app.presenter.user.UserGameReservePresenter;

public class UserGamePagerFragment extends ViewPagerTitleFragment<UserGamePagerPresenter> {

    /**
     * These tab indexes match the order of the addPage calls in initPages: collect first at 0,
     * reserve second at 1. Reordering those calls would break this mapping.
     */
    public static final int TAB_COLLECT = 0;
    public static final int TAB_RESERVE = 1;

    @Override
    public void initPages() {
        titleArrayId = R.array.throws__2;

        BaseFragment<UserGameCollectPresenter> fragmentUserGameCollect = new UserGameCollectFragment();
        fragmentUserGameCollect.setStandalone(false);
        presenter.addPage(fragmentUserGameCollect);

        BaseFragment<UserGameReservePresenter> fragmentUserGameReserve = new UserGameReserveFragment();
        fragmentUserGameReserve.setStandalone(false);
        presenter.addPage(fragmentUserGameReserve);
    }

    @Override
    public String getFragmentName() {
        return "UserGamePagerFragment";
    }
}
