/*
 * Lists the user's gifts with UserGiftAdapter and shows a menu. After the base view is set up,
 * initView attaches exposure tracking to the toolbar and sets the recycler's load state to 0. The
 * primary and tertiary actions only record click statistics.
 */
package cn.jaldenex.fragment.user;

import android.view.View;

import cn.jaldenex.adapter.user.UserGiftAdapter;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import core.app.helper.stat.ClickTracker;
import core.app.helper.track.ExposureTracker;
import core.app.view.user.UserGiftView;
import core.app.presenter.user.UserGiftPresenter;

public class UserGiftFragment extends RecycleFragment<UserGiftPresenter, GiftItemBean> implements UserGiftView {

    @Override
    public boolean hasMenu() {
        return true;
    }

    @Override
    public BaseViewAdapter<GiftItemBean> createAdapter() {
        return new UserGiftAdapter();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // This runs after super.initView, so the toolbar exists when tracking is attached to it.
        ExposureTracker.attach(toolbar);
        recyclerView.setLoadState(0);
    }

    @Override
    public void onPrimaryAction() {
        // No navigation or presenter call happens here; the action only records a statistic.
        ClickTracker.trackPrimary();
    }

    @Override
    public void onTertiaryAction() {
        ClickTracker.trackTertiary();
    }

    @Override
    public String getFragmentName() {
        return "UserGiftFragment";
    }
}
