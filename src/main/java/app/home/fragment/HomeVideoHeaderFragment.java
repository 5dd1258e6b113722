/*
 * A header fragment that shows a list of video categories with a total-count label above it.
 * Callbacks first store their data: categories into items, a visibility flag, and a video count.
 * loadPresenterData then applies it all at once: the list is hidden when empty, the count label is
 * rebuilt, and the container is shown or hidden.
 */
package app.home.fragment;

import android.view.View;
import android.widget.TextView;

import app.ui.base.ListPageAdapter;
import app.ui.home.VideoCategoryCallback;
import app.ui.page.LinearListFragment;
import case_.try_.else_.adapter.VideoCategoryAdapter;
import app.archive.icon.VideoCategoryPage;
import app.span.ColorSizeSpan;

import cn.jaldenex.R;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;
import cn.jaldenex.lib.application.LibApplication;

import java.util.List;

import ken.android.view.FindView;

public class HomeVideoHeaderFragment extends LinearListFragment<VideoCategoryPage, VideoCategoryInfoBean> implements VideoCategoryCallback {

    public static final int TEN_THOUSAND = 10000;
    public static final int HUNDRED_THOUSAND = TEN_THOUSAND * 10;
    public static final int MILLION = HUNDRED_THOUSAND * 10;
    public static final int TEN_MILLION = MILLION * 10;

    @FindView(R.id.Tl)
    public TextView mCountView;

    @FindView(R.id.Sl)
    public View mContainerView;

    /**
     * Set by onCategorySelected and onCategoriesRefresh; loadPresenterData is where these values
     * are applied to the count label and container.
     */
    public int mVideoCount;
    public boolean mVisible;

    @Override
    public void onCategoriesLoaded(List<VideoCategoryInfoBean> infoList) {
        // Clearing first makes each call replace the list rather than append to it; nothing is
        // redrawn here.
        items.clear();
        items.addAll(infoList);
    }

    @Override
    public void onCategoriesRefresh(boolean status) {
        mVisible = status;
        markVisible();
    }

    @Override
    public ListPageAdapter<VideoCategoryInfoBean> createAdapter() {
        return new VideoCategoryAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.U5;
    }

    @Override
    public void onContentViewCreated(View v) {
        super.onContentViewCreated(v);

        recyclerView.setHeaderBackground(null);
        recyclerView.setDecorationOffsetDp(13);
        recyclerView.showLoadingHeader();

        // 设置标题文本
        mCountView.setText(ColorSizeSpan.buildText(LibApplication.instance.getString(R.string.Fi)
                , LibApplication.instance.getString(R.string.Gi, 0)));

        mCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getColumnCount() {
        return 0;
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return false;
    }

    @Override
    public void onCategorySelected(int videoCount) {
        mVideoCount = videoCount;
    }

    @Override
    public void loadPresenterData() {
        // With no categories, the list is hidden entirely rather than shown empty.
        recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        showEmpty();

        mCountView.setText(ColorSizeSpan.buildText(LibApplication.instance.getString(R.string.Fi)
                , LibApplication.instance.getString(R.string.Gi, formatCount())));

        mContainerView.setVisibility(mVisible ? View.VISIBLE : View.GONE);
    }

    private String formatCount() {
        // Below 10,000 the count is shown unchanged, e.g. 9999 gives "9999"; negative values also
        // take this branch.
        if (mVideoCount < TEN_THOUSAND) {
            return String.valueOf(mVideoCount);
        }
        // From 10,000 on it is shown in units of ten thousand with one decimal, e.g. 23456 gives
        // "2.3W" and 123456 "12.3W". String.format uses the default locale, so the decimal
        // separator can be a comma.
        return String.format("%.1fW", (mVideoCount * 1d / TEN_THOUSAND));
    }

    @Override
    public String getPageName() {
        return "HomeVideoHeaderFragment";
    }
}
