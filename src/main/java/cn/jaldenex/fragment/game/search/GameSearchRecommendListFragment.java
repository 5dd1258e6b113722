/*
 * Shows recommended games four at a time in fixed item slots, with a refresh control that cycles
 * through pages. setItems stores the list and calls lazyLoad. presenterRefresh then computes the
 * page count and shows page 0, and each refresh tap advances clickIndex and shows the next page
 * modulo pageCount. Slots beyond the current page's items are made invisible and unclickable.
 */
package cn.jaldenex.fragment.game.search;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.widget.game.GameIconLayout;

import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import core.app.helper.ImageLoader;
import core.app.helper.router.ActionRouter;
import core.app.helper.stat.ViewStatReporter;
import core.app.mvp.presenter.search.RecommendListContract;

/**
 * 搜索推荐游戏列表
 */
public class GameSearchRecommendListFragment extends TitleFragment<RecommendListContract> {


    public int itemCount;
    public int slotCount;


    public int pageCount;
    public List<GameInfoAndTagBean> items;
    public static final int PAGE_SIZE = 4;
    @FindView(R.id.eh)
    public View refreshView;

    @FindView(array = {R.id.ah, R.id.bh, R.id.ch, R.id.dh})
    public View[] itemViews;
    /**
     * Counts refresh taps and is not reset by presenterRefresh, so the page shown is always
     * clickIndex modulo pageCount.
     */
    public int clickIndex;

    @Override
    public int getLayoutRes() {
        return R.layout.b4;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // slotCount comes from the bound views, so it matches the number of ids listed for
        // itemViews.
        this.slotCount = this.itemViews.length;
    }

    @Override
    public void presenterRefresh() {
        this.itemCount = items.size();
        // Ceiling division: 9 items give (9 + 3) / 4 = 3 pages, and 8 items give 2.
        pageCount = (itemCount + PAGE_SIZE - 1) / PAGE_SIZE;
        // With fewer than four items there is a single page, so refresh is hidden but keeps its
        // space.
        if (itemCount < PAGE_SIZE) {
            refreshView.setVisibility(View.INVISIBLE);
            refreshView.setClickable(false);
        }
        // 显示第一页内容
        showPage(0);
    }


    private void showPage(int page) {
        int start = page * PAGE_SIZE;
        // A page past the end falls back to the first page.
        if (start >= itemCount) {
            start = 0;
        }
        // end is clamped to the list size: with 9 items, page 2 gives start 8 and end 9, so one
        // slot is filled.
        int end = start + PAGE_SIZE;
        if (end >= itemCount) {
            end = itemCount;
        }
        List<GameInfoAndTagBean> pageItems = items.subList(start, end);
        int size = pageItems.size();
        size = Math.min(itemViews.length, size);
        for (int i = 0; i < size; i++) {
            View itemView = itemViews[i];
            itemView.setVisibility(View.VISIBLE);
            itemView.setClickable(true);
            GameInfoAndTagBean item = pageItems.get(i);
            GameIconLayout iconLayout = itemView.findViewById(R.id.Xf);
            TextView nameView = itemView.findViewById(R.id.Yf);
            ImageLoader.load(iconLayout.getImageView(),item.game.versionInfo.icon);
            iconLayout.bind(item);
            nameView.setText(item.game.name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item.game is cast to PraiseBean to read its id, which is passed as a string
                    // to open the detail page.
                    ActionRouter.openGameDetail(activity,String.valueOf(((PraiseBean) item.game).id));
                    ViewStatReporter.reportItemClick();
                }
            });
        }


        // The remaining slots are hidden on a short page: one item leaves slots 1 to 3 invisible.
        for (int i = size; i < this.slotCount; i++) {
            View slotItemView = itemViews[i];
            slotItemView.setVisibility(View.INVISIBLE);
            slotItemView.setClickable(false);
        }
    }

    @ViewClick(R.id.eh)
    public void onRefreshClick() {
        clickIndex++;
        showPage(clickIndex % pageCount);
        ViewStatReporter.reportRefreshClick();
    }


    public void setItems(List<GameInfoAndTagBean> items) {
        this.items = items;
        lazyLoad();
    }

    @Override
    public String getFragmentName() {
        return "GameSearchRecommendListFragment";
    }


}
