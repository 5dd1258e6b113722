/*
 * Second pager level for one publisher category. initPager creates three GamePublisherFragment
 * tabs that share the presenter's id and event id and differ only in "order_by": "releaseTime",
 * "hot" and "score". Tab labels come from a string-array resource. The tab strip is centered once
 * the content view exists.
 */
package app.core.fragment.game.publisher;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.page.TabPagerFragment;
import app.game.list.TitlePage;
import app.view.game.category.CategoryBaseView;

import cn.jaldenex.R;

public class GamePublisherTypePagerFragment extends TabPagerFragment<TitlePage> implements CategoryBaseView {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_publisher_type_pager;
    }

    @Override
    public void initPager() {
        // Each block builds a fresh Bundle; the order of the addFragment calls sets the tab order.
        GamePublisherFragment popularTopFragment = new GamePublisherFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", presenter.getId());
        bundle.putString("event_id", presenter.getEventId());
        bundle.putString("order_by", "releaseTime");
        bundle.putBoolean("has_title", false);
        popularTopFragment.getArguments().putAll(bundle);
        presenter.addFragment(popularTopFragment);

        GamePublisherFragment hotFragment = new GamePublisherFragment();
        bundle = new Bundle();
        bundle.putString("id", presenter.getId());
        bundle.putString("event_id", presenter.getEventId());
        bundle.putString("order_by", "hot");
        bundle.putBoolean("has_title", false);
        hotFragment.getArguments().putAll(bundle);
        presenter.addFragment(hotFragment);

        GamePublisherFragment scoreFragment = new GamePublisherFragment();
        bundle = new Bundle();
        bundle.putString("id", presenter.getId());
        bundle.putString("event_id", presenter.getEventId());
        bundle.putString("order_by", "score");
        bundle.putBoolean("has_title", false);
        scoreFragment.getArguments().putAll(bundle);
        presenter.addFragment(scoreFragment);

        // Tab labels come from this array; keep its entries in the same order as the three
        // fragments added above.
        tabTitleRes = R.array.game_publisher_order_titles;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        tabWidget.setCentered(true);
    }

    @NonNull
    @Override
    public String getPageName() {
        return "GamePublisherTypePagerFragment";
    }
}
