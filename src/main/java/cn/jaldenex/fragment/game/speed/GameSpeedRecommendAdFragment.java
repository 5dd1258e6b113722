/*
 * Shows a looping, auto-scrolling pager of recommendation images with a carousel indicator. A
 * caller supplies the data through setRecommendList. presenterRefresh then hands the list to the
 * pager adapter, sizes the indicator and starts auto-scroll. Auto-scroll stops in onPause and
 * restarts in onResume, and a page listener moves the indicator while pages scroll.
 */
package cn.jaldenex.fragment.game.speed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.GameSpeedAdImagePagerAdapter;
import cn.jaldenex.bean.game.speed.GameSpeedItemRecommendBean;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.widget.text.CarouselIndicator;

import com.garnorio.widget.custom.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

import app.mvp.presenter.common.CommentPresenter;

public class GameSpeedRecommendAdFragment extends TitleFragment<CommentPresenter> {

    @Override
    public String getFragmentName() {
        return "GameSpeedRecommendAdFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.s4;
    }

    @FindView(R.id.tG)
    public CustomViewPager viewPager;
    @FindView(R.id.Ei)
    public CarouselIndicator indicator;

    /**
     * The adapter is created with the fragment and attached to the pager in initView.
     */
    public GameSpeedAdImagePagerAdapter pagerAdapter = new GameSpeedAdImagePagerAdapter();
    public List<GameSpeedItemRecommendBean> recommendList = new ArrayList<>();

    /**
     * The anonymous page listener uses this to read the field when each event arrives, so it sees
     * a list that setRecommendList has replaced.
     */
    public static List getRecommendList(GameSpeedRecommendAdFragment fragment) {
        return fragment.recommendList;
    }

    public void setRecommendList(List<GameSpeedItemRecommendBean> recommendList) {
        // The given list is stored by reference, not copied.
        this.recommendList = recommendList;
        markLoaded();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewPager.stopAutoScroll(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewPager.startAutoScroll(activity);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        viewPager.setAdapter(pagerAdapter);
        // Looping lets the pager wrap from the last image back to the first.
        viewPager.setLoop(true);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // With no recommendations the indicator is not moved.
                if (getRecommendList(GameSpeedRecommendAdFragment.this).isEmpty()) {
                    return;
                }
                indicator.setScroll(position, positionOffset);
            }
        });
    }

    @Override
    public void presenterRefresh() {
        super.presenterRefresh();
        // The current list is pushed into the adapter, which is then told to redraw.
        pagerAdapter.setItems(recommendList);
        pagerAdapter.notifyDataSetChanged();
        // The indicator's count matches the number of pages.
        indicator.setCount(recommendList.size());
        viewPager.startAutoScroll(activity);
    }
}
