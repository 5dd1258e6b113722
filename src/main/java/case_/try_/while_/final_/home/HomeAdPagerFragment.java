/*
 * Shows an auto-scrolling ad carousel with a page indicator. setAds copies the given list into
 * adList, then requests a first load if there is no root view yet or reloads at once.
 * loadPresenterData pushes adList into the adapter and sets the indicator count, and the page
 * listener maps pager positions into the list with modulo. The orientation manager is stopped on
 * resume and after each load, and started on pause.
 */
package case_.try_.while_.final_.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.AdPagerAdapter;
import app.core.presenter.base.BaseDataPresenter;
import app.core.presenter.base.MediaPickPresenter;
import app.ui.page.BaseToolbarFragment;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.widget.game.home.GameHomePagerIndicator;

import com.garnorio.widget.custom.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

import app.ui.input.OrientationManager;
import app.util.DisplayHelper;

public class HomeAdPagerFragment
        extends BaseToolbarFragment<MediaPickPresenter> {

    /**
     * 广告viewpager
     */
    @FindView(R.id.Rv)
    public CustomViewPager adPager;

    /**
     * 指示器
     */
    @FindView(R.id.jh)
    public GameHomePagerIndicator pagerIndicator;
    /**
     * 广告轮播适配器
     */
    public AdPagerAdapter adapter = new AdPagerAdapter();

    /**
     * 广告列表
     */
    public List<AdItemBean> adList = new ArrayList<>();

    /**
     * 设置广告数据
     */
    public void setAds(List<AdItemBean> ads) {
        // The old list is always cleared, so null or empty input leaves the carousel with no ads.
        adList.clear();
        if (BaseDataPresenter.isNotEmptyList(ads)) {
            adList.addAll(ads);
        }
        // Before a root view exists, markVisibleAndLoad is used instead of an immediate
        // loadPresenterData, which needs the adapter and pagerIndicator.
        if (rootView == null) {
            markVisibleAndLoad();
        } else {
            loadPresenterData();
        }
    }

    /**
     * 是否显示内边距
     */
    public boolean showPadding;

    public HomeAdPagerFragment setShowPadding(boolean showPadding) {
        this.showPadding = showPadding;
        return this;
    }

    @Override
    public String getPageName() {
        return "GameHomeAdPagerFragment";
    }


    @Override
    public void onPause() {
        super.onPause();
        OrientationManager.getInstance().start(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        OrientationManager.getInstance().stop(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k4;
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        // 设置边距
        if (showPadding) {
            // Adds 13 dp of left and right padding to the root, only when setShowPadding(true) was
            // called before the view was created.
            view.setPadding(DisplayHelper.getInstance().dpToPx(13), 0, DisplayHelper.getInstance().dpToPx(13), 0);
        }
        // 绑定轮播适配器
        adPager.setAdapter(adapter);
        // 开启自动轮播
        adPager.setAutoScrollEnabled(true);
        // 为轮播图设置滑动监听
        adPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are taken modulo the list size, so position 7 with 3 ads selects
                // indicator 1; an empty list returns early, which avoids modulo by zero.
                if (adList.isEmpty()) {
                    return;
                }
                // 设置指示器当前页
                pagerIndicator.setCurrentPosition(position % adList.size());
            }
        });
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        // 绑定广告轮播数据
        adapter.setItems(adList);
        adapter.notifyDataSetChanged();
        // 绑定指示器
        pagerIndicator.setCount(adList.size());
        OrientationManager.getInstance().stop(activity);
    }
}
