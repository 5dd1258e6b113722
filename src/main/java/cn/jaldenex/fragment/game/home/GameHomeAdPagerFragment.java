/*
 * Shows a pager of ad banners with a page indicator. updateAdItems replaces the contents of
 * adItems and either triggers lazyLoad when no view exists yet or refreshes at once;
 * presenterRefresh then passes the list to the adapter and sets the indicator count. Ad exposure
 * tracking through AdExposureManager resumes on resume and after each refresh, and pauses on
 * pause.
 */
package cn.jaldenex.fragment.game.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import break_.while_.class_.AdExposureManager;
import break_.while_.super_.DisplayUtil;

import cn.jaldenex.R;
import cn.jaldenex.adapter.pager.GameHomeAdImagePager;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.widget.game.home.GameHomePagerIndicator;

import com.garnorio.widget.custom.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

import this_.try_.static_.else_.ClickStatReporter;
import this_.try_.static_.else_.CommentPresenter;

/**
 * 描述 游戏首页头部广告banner
 */
public class GameHomeAdPagerFragment extends TitleFragment<CommentPresenter> {

    @FindView(R.id.Ff)
    public GameHomePagerIndicator indicator;
    @FindView(R.id.tG)
    public CustomViewPager viewPager;

    public GameHomeAdImagePager adapter = new GameHomeAdImagePager();
    /**
     * Cleared and refilled in place by updateAdItems, and given to the adapter on every
     * presenterRefresh.
     */
    public List<AdItemBean> adItems = new ArrayList<>();

    /**
     * Must be set through setPaddingEnabled before initView runs to take effect; it adds toPx(13)
     * of padding on the left and right.
     */
    public boolean paddingEnabled;

    @Override
    public int getLayoutRes() {
        return R.layout.s3;
    }

    @Override
    public String getFragmentName() {
        return "GameHomeAdPagerFragment";
    }

    /**
     * 更新数据
     */
    public void updateAdItems(List<AdItemBean> items) {
        adItems.clear();
        // When the check fails, adItems stays empty and the next refresh gives the indicator a
        // count of zero.
        if (ClickStatReporter.isNotEmpty(items)) {
            adItems.addAll(items);
        }

        // Before the view exists the data waits for lazyLoad; after that, the adapter and
        // indicator update right away.
        if (rootView == null) {
            lazyLoad();
        } else {
            presenterRefresh();
        }
    }

    public GameHomeAdPagerFragment setPaddingEnabled(boolean paddingEnabled) {
        this.paddingEnabled = paddingEnabled;
        return this;
    }

    @Override
    public void onPause() {
        super.onPause();
        AdExposureManager.getInstance().pause(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdExposureManager.getInstance().resume(activity);

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (paddingEnabled){
            view.setPadding(DisplayUtil.getMetrics().toPx(13),0,DisplayUtil.getMetrics().toPx(13),0);
        }
        viewPager.setAdapter(adapter);
        viewPager.setScrollEnabled(true);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (getAdItems().isEmpty()) {
                    return;
                }
                // The modulo maps a page index onto the ad list; for example, position 7 with 3
                // ads selects indicator 1. The empty check avoids a division by zero.
                indicator.select(position % getAdItems().size());
            }
        });

    }


    @Override
    public void presenterRefresh() {
        super.presenterRefresh();

        adapter.setItems(adItems);
        adapter.notifyDataSetChanged();

        indicator.setCount(adItems.size());

        AdExposureManager.getInstance().resume(activity);
    }


    private List<AdItemBean> getAdItems(){
        return  adItems;
    }
}
