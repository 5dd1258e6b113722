/*
 * Recommend tab: a refreshable list of mixed BaseBean items with a floating move-to-top button.
 * Scrolling past the first two items shows the button, and tapping it calls onFirstShow. The
 * AdapterListener set by the parent pager is passed to the adapter as its callback.
 */
package cn.jaldenex.fragment.main.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.home.recommend.HomeRecommendAdapter;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.image.CustomMoveImage;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import ken.android.view.FindView;

import core.common.listener.adapter.AdapterListener;
import core.common.mvp.home.RecommendPresenter;
import core.common.view.home.HomeRecommendModel;

public class HomeRecommendFragment extends RecycleFragment<RecommendPresenter, BaseBean> implements HomeRecommendModel {

    @FindView(R.id.move_to_top_image)
    public CustomMoveImage moveToTopImage;
    /**
     * Passed to the adapter only in createAdapter, so it must be set before the adapter is built;
     * if it is never set, the adapter gets null.
     */
    public AdapterListener adapterListener;

    @Override
    public void onRecyclerScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onRecyclerScrolled(recyclerView, dx, dy);
        // The button shows once the first visible position is 2 or more: position 1 at the top
        // keeps it hidden, and position 2 shows it.
        if (layoutManager.findFirstVisibleItemPosition() > 1) {
            moveToTopImage.setVisibility(View.VISIBLE);
        } else {
            moveToTopImage.setVisibility(View.GONE);
        }
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public BaseViewAdapter<BaseBean> createAdapter() {
        return new HomeRecommendAdapter().setCallback(adapterListener);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        moveToTopImage.setOnClickListener(new CustomMoveImage.OnMoveClickListener() {
            @Override
            public void onClick() {
                onFirstShow();
            }
        });
    }

    /////////////////////////////////////////////////////////////////////////
    // Context
    /////////////////////////////////////////////////////////////////////////

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home_recommend;
    }

    /////////////////////////////////////////////////////////////////////////
    // Layout
    /////////////////////////////////////////////////////////////////////////

    @Override
    public int getRefreshLayoutId() {
        // This refresh container id differs from the other home lists and belongs to this
        // fragment's own layout.
        return R.id.recommend_refresh_layout;
    }

    /////////////////////////////////////////////////////////////////////////
    // Tag
    /////////////////////////////////////////////////////////////////////////

    @Override
    public String getFragmentName() {
        return "HomeRecommendFragment";
    }
}
