/*
 * Shows the game acceleration recommendation list as a linear list page driven by
 * SpeedRecommendPresenter, with items drawn by SpeedPageAdapter and the list's dividers and item
 * offsets switched off. As a BaseStringCallback it returns fixed label strings and passes any
 * incoming title text to the presenter as a category switch.
 */
package app.speed.list;

import android.view.View;

import app.ui.base.ListPageAdapter;
import app.ui.adapter2.SpeedPageAdapter;
import app.speed.page.SpeedRecommendPresenter;
import app.ui.page.LinearListFragment;
import app.ui.speed.BaseStringCallback;

import cn.jaldenex.bean.BaseBean;

/**
 * 游戏加速-游戏推荐
 */
public class GameSpeedRecommendFragment extends LinearListFragment<SpeedRecommendPresenter, BaseBean> implements BaseStringCallback {

    @Override
    public ListPageAdapter<BaseBean> createAdapter() {
        return new SpeedPageAdapter()
                .setHost(this);
    }

    @Override
    public void onContentViewCreated(View root) {
        super.onContentViewCreated(root);
        recyclerView.setDividerDrawable(null);
        recyclerView.setDecorationOffsetPx(0);
    }

    @Override
    public String getPageName() {
        return "GameSpeedRecommendFragment";
    }

    /**
     * Chinese label meaning "game recommendation", also returned by getSummaryText.
     */
    @Override
    public String getPackageNameText() {
        return "游戏推荐";
    }

    @Override
    public String getTitleText() {
        return "game_recommend";
    }

    @Override
    public void setTitleText(String text) {
        // Nothing is stored here, so getTitleText keeps returning its fixed key; the text only
        // selects the presenter's category.
        presenter.switchCategory(text);
    }

    @Override
    public String getSummaryText() {
        return "游戏推荐";
    }
}
