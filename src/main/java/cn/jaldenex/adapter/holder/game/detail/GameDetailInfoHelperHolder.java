/*
 * Shows a game's helper tools in a detail row as a paged horizontal grid with a row of page dots.
 * The constructor wires a pager layout, a snap helper and a HelperAdapter to the recycler, and the
 * layout's page callback moves the highlighted dot. bindData drops type 99 entries and hands the
 * rest to the adapter. It builds dots once, when the indicator is empty, and shows the indicator
 * only for more than four helpers, treating four helpers as one page.
 */
package cn.jaldenex.adapter.holder.game.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import base.util.ui.DisplayUtil;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.bean.game.speed.GameHelperTypeItemBean;
import cn.jaldenex.widget.pager.PagerGridLayoutManager;
import cn.jaldenex.widget.pager.PagerGridSnapHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

import org.jetbrains.annotations.NotNull;

import core.common.util.ImageLoader;
import core.common.ui.helper.item.click.HelperClickCallback;
import core.common.api.helper.HelperApi;

/**
 * 游戏详情游戏助手项
 */
public class GameDetailInfoHelperHolder extends GameDetailBaseItemHolder {

    /**
     * Helper列表
     */
    @FindView(R.id.EK)
    public RecyclerView helperRecycler;
    /**
     * 当前页标识
     */
    @FindView(R.id.BF)
    public LinearLayout pageIndicator;

    public HelperAdapter helperAdapter;

    public GameDetailInfoHelperHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        PagerGridLayoutManager pagerGridLayoutManager = new PagerGridLayoutManager(1, 4, 1);
        pagerGridLayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSelect(int pageIndex) {
                // The page index from the layout manager picks the dot to highlight; unselect
                // needs no work because highlighting repaints every dot.
                highlightPage(pageIndex, pageIndicator);
            }

            @Override
            public void onPageUnselect(int pageIndex) {

            }
        });
        helperRecycler.setLayoutManager(pagerGridLayoutManager);
        PagerGridSnapHelper pagerGridSnapHelper = new PagerGridSnapHelper();
        // The snap helper makes scrolling stop on page boundaries.
        pagerGridSnapHelper.attachToRecyclerView(helperRecycler);
        helperAdapter = new HelperAdapter();
        helperRecycler.setAdapter(helperAdapter);
    }

    /**
     * 初始化分页器
     */
    private void createPageDots(int totalSize, ViewGroup pageIndicator) {
        pageIndicator.removeAllViews();
        // 如果总量为0或者不满足4个那么不显示页数标识
        if (totalSize == 0 || totalSize <= 4) {
            return;
        }
        // 根据总数算出共有多少页
        int totalPage = totalSize / 4;
        if (totalSize % 4 != 0) {
            totalPage = totalPage + 1;
        }
        for (int i = 0; i < totalPage; i++) {
            View view = View.inflate(pageIndicator.getContext(), R.layout.v6, null);
            // Each dot is 8 by 2 dp with a 6 dp gap on its right, converted to pixels for the
            // current display.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.getDisplayInfo().dp2px(8), DisplayUtil.getDisplayInfo().dp2px(2));
            layoutParams.rightMargin = DisplayUtil.getDisplayInfo().dp2px(6);
            view.setLayoutParams(layoutParams);
            pageIndicator.addView(view);
        }
    }

    private void highlightPage(int currentPage, ViewGroup pageIndicator) {
        // If there are no more dots than the page index, as when none were built, no dot is
        // repainted; otherwise the current dot gets the selected background and every other dot
        // the plain one.
        if (pageIndicator.getChildCount() > currentPage) {
            for (int i = 0; i < pageIndicator.getChildCount(); i++) {
                View childAt = pageIndicator.getChildAt(i);
                if (i == currentPage) {
                    childAt.setBackgroundResource(R.drawable.el);
                } else {
                    childAt.setBackgroundResource(R.drawable.dl);
                }
            }
        }
    }

    @Override
    public void bindData(GameDetailItemBean bean, int position) {
        super.bindData(bean, position);
        List<GameHelperTypeItemBean> filterList = filterHelperList(bean.mGameHelperList);
        helperAdapter.J0(filterList);
        // Dots are built only when the indicator is empty, so a later bind with a different helper
        // count keeps the dots from the first bind.
        if (pageIndicator.getChildCount() == 0) {
            createPageDots(filterList.size(), pageIndicator);
        }
        if (filterList.size() <= 4) {
            pageIndicator.setVisibility(View.GONE);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always returns a new list; a null input gives an empty list, and entries of type 99 are left
     * out.
     */
    public List<GameHelperTypeItemBean> filterHelperList(List<GameHelperTypeItemBean> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        List<GameHelperTypeItemBean> filter = new ArrayList<>();
        for (GameHelperTypeItemBean itemBean : list) {
            if (itemBean.type != 99) {
                filter.add(itemBean);
            }
        }
        return filter;
    }

    /**
     * Renders each helper's title and icon from layout e6 and opens the helper by id on tap.
     */
    public static class HelperAdapter extends BaseQuickAdapter<GameHelperTypeItemBean, BaseViewHolder> {

        public HelperAdapter() {
            super(R.layout.e6);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, GameHelperTypeItemBean item) {
            helper.setText(R.id.EQ, item.title);
            ImageLoader.load((ImageView) helper.getView(R.id.Gr), item.icon);
            // The click callback is built from this adapter and the tapped view.
            helper.itemView.setOnClickListener(v -> HelperApi.openHelper(v.getContext(), item.id, new HelperClickCallback(this, v)));
        }
    }
}
