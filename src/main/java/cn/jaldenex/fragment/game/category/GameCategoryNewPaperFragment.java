/*
 * Shows games for one tag on two pages, newest first and most popular. A two-state selector and a
 * ViewPager switch between them and keep each other in step. A left drawer holds a
 * GameCategoryLabelFragment with its title row, and a movable toggle image opens or closes it,
 * changing its icon with the drawer state. Both list pages report through selectPage, so the count
 * text shows the total from whichever page loaded last.
 */
package cn.jaldenex.fragment.game.category;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import lib.util.display.DisplayUtil;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.base.ViewPagerFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.model.game.category.GameCategoryNewPagerModel;
import cn.jaldenex.widget.custom.SelectView;
import cn.jaldenex.widget.image.CustomMoveImage;
import cn.jaldenex.widget.toolbar.ActionBasicLayout;

import com.garnorio.widget.custom.CustomViewPager;

import ken.android.view.FindView;

import app.core.util.view.HtmlFormatter;
import app.core.util.view.Toggle;
import app.core.presenter.game.category.NewPaperPresenter;

public class GameCategoryNewPaperFragment extends ViewPagerFragment<NewPaperPresenter> implements GameCategoryNewPagerModel {

    @FindView(R.id.pq)
    public CustomMoveImage drawerToggleImage;
    @FindView(R.id.W1)
    public SelectView tabSelector;
    @FindView(R.id.WP)
    public TextView countText;
    @FindView(R.id.o8)
    public DrawerLayout drawerLayout;
    @FindView(R.id.tG)
    public CustomViewPager contentPager;
    @FindView(R.id.DF)
    public FrameLayout contentContainer;

    /**
     * Sort key given to the first page and passed on to its presenter.
     */
    public static final String SORT_RELEASE_TIME = "releaseTime";
    /**
     * Sort key given to the second page.
     */
    public static final String SORT_HOT = "hot";

    /**
     * Changed only by the drawer listener; the toggle image reads it to decide whether to open or
     * close.
     */
    public boolean drawerOpened = false;

    @Override
    public void selectPage(int count) {
        // 设置总游戏数统计
        String data = "共 " + count + " 款游戏";
        // For a count of 12 the text contains "12", and that substring is highlighted in the given
        // color.
        SpannableStringBuilder builder = HtmlFormatter
                .getInstance()
                .highlight(String.valueOf(count), data, Color.parseColor("#2992ff"));
        countText.setText(builder);
    }

    @Override
    public void initPages() {
        // 获取请求参数
        GameTagInfo gameTagInfo = new GameTagInfo();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If the arguments exist but hold no "data", getParcelable returns null and null is
            // passed on as the tag info; with no arguments an empty GameTagInfo is used.
            gameTagInfo = (GameTagInfo) arguments.getParcelable("data");
        }
        // 新款分类
        GameCategoryNewCategoryListFragment childFragmentNew = GameCategoryNewCategoryListFragment.newInstance();
        // Auto-loading is turned off; loading is left to the pager.
        childFragmentNew.setAutoLoad(false);
        // 设置参数
        childFragmentNew.setTagInfo(gameTagInfo);
        childFragmentNew.setSortKey(SORT_RELEASE_TIME);
        childFragmentNew.setPagerModel(this);
        // Order matters: page 0 sorts by release time and page 1 by popularity, matching the
        // selector, where checked means page 1.
        presenter.addPage(childFragmentNew);
        // 新热度排序
        GameCategoryNewCategoryListFragment childFragmentHot = GameCategoryNewCategoryListFragment.newInstance();
        childFragmentHot.setAutoLoad(false);
        // 设置参数
        childFragmentHot.setTagInfo(gameTagInfo);
        childFragmentHot.setSortKey(SORT_HOT);
        childFragmentHot.setPagerModel(this);
        presenter.addPage(childFragmentHot);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // 设置标题栏
        toolbar = (ActionBasicLayout) findView(R.id.fO);
        setupToolbar();
        // 设置 tab 切换
        tabSelector.setOnCheckedChangeListener(new Toggle.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View v, boolean checked) {
                // Checked selects the popularity page, unchecked the release-time page.
                contentPager.setCurrentItem(checked ? 1 : 0);
            }
        });
        contentPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping the pager updates the selector, so both controls always agree.
                tabSelector.setChecked(position != 0);
            }
        });
        // 设置抽屉相关
        drawerToggleImage.setOnMoveClickListener(new CustomMoveImage.OnMoveClickListener() {
            @Override
            public void onClick() {
                // The drawer flag is set only by the listener below, so a click during an
                // animation acts on the last completed state.
                if (drawerOpened) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });
        // 设置抽屉宽度
        int width = DisplayUtil.getInstance().getScreenWidth() - DisplayUtil.getInstance().dp2px(80.0F);
        ViewGroup.LayoutParams layoutParams = contentContainer.getLayoutParams();
        layoutParams.width = width;
        contentContainer.setLayoutParams(layoutParams);
        // 添加抽屉内容
        GameCategoryLabelFragment fragment = GameCategoryLabelFragment.newInstance(false);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // The title flag is set before lazyLoad and before the transaction, so the label
        // fragment's initView and onDataLoaded both see it.
        fragment.setShowTitle(true);
        fragment.lazyLoad();
        fragmentTransaction.replace(R.id.DF, fragment);
        BaseFragment.commitTransaction(fragmentTransaction);
        // 设置监听
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                drawerOpened = true;
                // Opening switches the toggle image to one icon; closing switches it back to the
                // other.
                drawerToggleImage.setImageDrawable(ResourcesCompat.getDrawable(LibApplication.context.getResources(), R.drawable.T3, null));
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                drawerOpened = false;
                drawerToggleImage.setImageDrawable(ResourcesCompat.getDrawable(LibApplication.context.getResources(), R.drawable.V3, null));
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    @Override
    public int getTitleLayoutId() {
        return 0;
    }

    @Override
    public int getMenuResId() {
        return R.menu.this__4;
    }

    @Override
    public String getFragmentName() {
        return "GameCategoryNewPaperFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.h2;
    }
}
