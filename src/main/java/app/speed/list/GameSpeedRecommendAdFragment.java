/*
 * Shows recommendation items in an auto-scrolling pager with a carousel indicator.
 * setRecommendList stores the list and calls markVisible. loadPresenterData then pushes the list
 * into the adapter, sizes the indicator and calls stop on the pager. Page scrolls move the
 * indicator. onPause calls start on the pager and onResume calls stop.
 */
package app.speed.list;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.core.presenter.base.MediaPickPresenter;
import app.ui.adapter2.GameSpeedBannerAdapter;
import app.ui.page.BaseToolbarFragment;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameSpeedItemRecommendBean;
import cn.jaldenex.widget.text.CarouselIndicator;

import com.garnorio.widget.custom.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

public class GameSpeedRecommendAdFragment extends BaseToolbarFragment<MediaPickPresenter> {
    public GameSpeedBannerAdapter adapter = new GameSpeedBannerAdapter();

    @ken.android.view.FindView(R.id.Rv)
    public CustomViewPager viewPager;
    @FindView(R.id.ik)
    public CarouselIndicator indicator;
    public List<GameSpeedItemRecommendBean> recommendList = new ArrayList<>();

    public void setRecommendList(List<GameSpeedItemRecommendBean> list) {
        // The list is held by reference, replacing the initial empty list, so later changes to the
        // caller's list show up here.
        this.recommendList = list;
        markVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewPager.start(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewPager.stop(activity);
    }

    @Override
    public void onContentViewCreated(View rootView) {
        super.onContentViewCreated(rootView);
        viewPager.setAdapter(adapter);
        viewPager.setAutoScrollEnabled(true);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Skipped when the list is empty, since the indicator then has a count of zero.
                if (recommendList.isEmpty()) return;
                indicator.setPositionOffset(position, positionOffset);
            }
        });
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        // The adapter gets the same list object and is refreshed in full.
        adapter.setItems(recommendList);
        adapter.notifyDataSetChanged();
        indicator.setCount(recommendList.size());
        viewPager.stop(activity);
    }

    @Override
    public String getPageName() {
        return "GameSpeedRecommendAdFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.k5;
    }
}
