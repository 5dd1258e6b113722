/*
 * A multi-type recommend list with a floating back-to-top image that appears once the list is
 * scrolled down. Item callbacks reach the adapter through the listener, which is passed only when
 * the adapter is created. A tap on the image calls onInitViews.
 */
package app.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ListPageAdapter;
import app.ui.page.LinearListFragment;
import app.main.listener.item.GenericItemListener;
import app.ui.home.adapter.HomeMultiTypeProvider;
import app.ui.home.BaseBeanListCallback;
import app.archive.icon.RecommendListPage;

import cn.jaldenex.R;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.widget.image.CustomMoveImage;

import ken.android.view.FindView;

public class HomeRecommendFragment extends LinearListFragment<RecommendListPage, BaseBean> implements BaseBeanListCallback {

    @FindView(R.id.Tr)
    public CustomMoveImage searchBackTop;
    public GenericItemListener listener;

    @Override
    public void onListScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onListScrolled(recyclerView, dx, dy);
        // layoutManager comes from the linear list base and tracks the first visible row after
        // each scroll.
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // Visible only past position 1: a first visible position of 2 shows it, and 0 or 1 hides
        // it.
        if (firstVisibleItemPosition > 1) {
            searchBackTop.setVisibility(View.VISIBLE);
        } else {
            searchBackTop.setVisibility(View.GONE);
        }
    }

    public void setListener(GenericItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ListPageAdapter<BaseBean> createAdapter() {
        // listener is passed only here, so it must be set before the adapter is created, as
        // HomePagerFragment does.
        return new HomeMultiTypeProvider().setListener(listener);
    }

    @Override
    public String getPageName() {
        return "HomeRecommendFragment";
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        searchBackTop.setClickListener(new CustomMoveImage.OnClickCallback() {
            @Override
            public void onClick() {
                onInitViews();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.O5;
    }

    @Override
    public int getRefreshViewId() {
        return R.id.Om;
    }
}
