/*
 * Second-level publisher pager that shows one publisher's games in three fixed tabs. initPages
 * adds three GamePublisherFragment pages that share the presenter's id and event id and hide their
 * own title. The pages differ only in the "order_by" argument and are added in the order
 * releaseTime, hot, score. Each bundle is merged into the page's existing arguments, and the title
 * array resource is assigned after the pages are added.
 */
package cn.jaldenex.fragment.game.publisher;

import android.os.Bundle;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.fragment.base.ViewPagerFragment;
import cn.jaldenex.model.game.category.GameTagCategoryTypePagerModel;

import app.core.presenter.game.pager.PagerPresenter;

public class GamePublisherTypePagerFragment extends ViewPagerFragment<PagerPresenter> implements GameTagCategoryTypePagerModel {

    @Override
    public String getFragmentName() {
        return "GamePublisherTypePagerFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.m2;
    }

    @Override
    public void initPages() {
        GamePublisherFragment releaseFragment = new GamePublisherFragment();
        Bundle releaseBundle = new Bundle();
        releaseBundle.putString("id", presenter.getId());
        releaseBundle.putString("event_id", presenter.getEventId());
        releaseBundle.putString("order_by", "releaseTime");
        releaseBundle.putBoolean("has_title", false);
        releaseFragment.getArguments().putAll(releaseBundle);
        presenter.addFragment(releaseFragment);

        GamePublisherFragment hotFragment = new GamePublisherFragment();
        Bundle hotBundle = new Bundle();
        hotBundle.putString("id", presenter.getId());
        hotBundle.putString("event_id", presenter.getEventId());
        hotBundle.putString("order_by", "hot");
        hotBundle.putBoolean("has_title", false);
        hotFragment.getArguments().putAll(hotBundle);
        presenter.addFragment(hotFragment);

        GamePublisherFragment scoreFragment = new GamePublisherFragment();
        Bundle scoreBundle = new Bundle();
        scoreBundle.putString("id", presenter.getId());
        scoreBundle.putString("event_id", presenter.getEventId());
        scoreBundle.putString("order_by", "score");
        scoreBundle.putBoolean("has_title", false);
        scoreFragment.getArguments().putAll(scoreBundle);
        presenter.addFragment(scoreFragment);

        titleArrayId = R.array.goto__4;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The three order tabs get fixed widths.
        tabWidget.setFixedWidth(true);
    }
}
