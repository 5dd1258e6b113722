/*
 * Lists reserved games by reusing GameListFragment with UserGameReservePresenter. Its only change
 * is to set the recycler's load state to 0 once the base view is set up.
 */
package cn.jaldenex.fragment.user;

import android.view.View;

import cn.jaldenex.fragment.game.GameListFragment;

import core.app.presenter.user.UserGameReservePresenter;

public class UserGameReserveFragment extends GameListFragment<UserGameReservePresenter> {

    @Override
    public void initView(View view) {
        super.initView(view);
        // This runs after super.initView, so recyclerView is already bound when its state is set.
        recyclerView.setLoadState(0);
    }

    @Override
    public String getFragmentName() {
        return "UserGameReserveFragment";
    }
}
