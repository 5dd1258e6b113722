/*
 * Shows a vertical label list built from the tag groups passed in the fragment's arguments and
 * highlights one row as selected through adapter2.scrollPosition. Each tag group becomes two rows,
 * a title row (view type 1) followed by an item row (view type 2). A row can be selected in two
 * ways. An outside caller can call selectPosition, which starts a smooth scroll and marks it as
 * click-driven. Otherwise the user scrolls, and when scrolling goes idle the listener selects the
 * top visible row and reports it through the CategoryScrollCallback. The fields scrollPending,
 * fromClick and targetPosition are shared between selectPosition, its 300 ms fallback and the
 * scroll listener.
 */
package cn.jaldenex.fragment.game.category;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.util.common.DebugLog;

import cn.jaldenex.adapter.game.GameCategoryRightLabelAdapter;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.tag.GameTagAllBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.ScrollTopLayoutManager;

import java.util.ArrayList;
import java.util.List;

import core.app.ui.widget.listener.LabelListHost;
import core.app.ui.widget.listener.CategoryScrollCallback;
import core.app.mvp.presenter.fragment.FragmentPresenter;

public class GameCategoryRightLabelListFragment extends RecycleFragment<FragmentPresenter, GameTagAllBean> implements LabelListHost {

    /**
     * Typed reference to the adapter, kept so scrollPosition can be set on it. It stays null until
     * createAdapter runs, which is why selectPosition checks it first.
     */
    public GameCategoryRightLabelAdapter adapter2;
    /**
     * Read only in createAdapter, so it must be set before the adapter is created to have any
     * effect.
     */
    public boolean titleEnabled;
    public CategoryScrollCallback listener2;

    /**
     * True from a selectPosition call until the next scroll-state change. It decides whether the
     * 300 ms fallback still has to apply the selection itself.
     */
    public boolean scrollPending;
    /**
     * Marks that the next idle state should select targetPosition instead of the top visible row,
     * and should not notify listener2.
     */
    public boolean fromClick = false;
    public int targetPosition = 0;
    public boolean scrollToTopPending;
    public int pendingPosition;

    /**
     * The bundle must carry the "data" entry that loadPresenterData reads later.
     */
    public static GameCategoryRightLabelListFragment newInstance(Bundle bundle) {

        GameCategoryRightLabelListFragment fragment = new GameCategoryRightLabelListFragment();
        fragment.setHasTitle(false);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void scrollToItem(RecyclerView rv, int pos) {
        int firstVisible = rv.getChildLayoutPosition(rv.getChildAt(0));
        int lastVisible = rv.getChildLayoutPosition(rv.getChildAt(rv.getChildCount() - 1));

        if (pos < firstVisible) {
            rv.smoothScrollToPosition(pos);
        } else if (pos <= lastVisible) {
            int index = pos - firstVisible;
            if (index >= 0 && index < rv.getChildCount()) {
                int top = rv.getChildAt(index).getTop();
                rv.smoothScrollBy(0, top);
            }
        } else {
            rv.smoothScrollToPosition(pos);
            pendingPosition = pos;
            scrollToTopPending = true;
        }
    }

    public void selectPosition(int position, boolean fromClickEvent) {
        if (adapter2 == null) {
            return;
        }

        DebugLog.log("hhhhh1 pos = " + position);

        // These values are recorded before the scroll starts, so the idle callback the scroll
        // triggers sees them.
        targetPosition = position;
        fromClick = fromClickEvent;

        scrollPending = true;
        recyclerView.smoothScrollToPosition(position);

        // 300ms 后仍未收到滚动状态变化时，直接更新选中位置
        postRunnableDelayed(new Runnable() {
            @Override
            public void run() {
                // If the target is already on screen and no scroll happens, no state change
                // arrives and scrollPending stays true. This branch then selects the row directly,
                // using the captured position.
                if (scrollPending) {
                    scrollPending = false;
                    fromClick = false;
                    adapter2.scrollPosition = position;
                    adapter.notifyDataSetChanged();
                }
            }
        }, 300L);
    }


    public void setListener(CategoryScrollCallback listener) {
        listener2 = listener;
    }

    public void setTitleEnabled(boolean titleEnabled) {
        this.titleEnabled = titleEnabled;
    }


    @Override
    public LinearLayoutManager createLayoutManager() {
        return new ScrollTopLayoutManager(getContext(), getOrientation(), false);
    }

    @Override
    public BaseViewAdapter<GameTagAllBean> createAdapter() {
        adapter2 = new GameCategoryRightLabelAdapter(titleEnabled);
        return adapter2;
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();

        Bundle bundle = getArguments();
        if (bundle != null) {

            // Precondition: "data" must hold an EntityResponseBean whose data is a list of
            // GameTagAllBean.
            EntityResponseBean responseBean = (EntityResponseBean) bundle.getSerializable("data");
            List beans = new ArrayList<>();
            // Tag i maps to rows 2i (title) and 2i+1 (item). For example, 3 tags give 6 rows, and
            // the second tag's title is row 2.
            for (GameTagAllBean gameTagAllBean : (List<GameTagAllBean>) responseBean.data) {
                BaseBean titleBean = GameTagAllBean.newInstance(gameTagAllBean);
                titleBean.setViewType(1);
                beans.add(titleBean);

                BaseBean itemBean = GameTagAllBean.newInstance(gameTagAllBean);
                itemBean.setViewType(2);
                beans.add(itemBean);
            }

            super.setData(new EntityResponseBean.Builder<>().setList(beans).build(), true);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                DebugLog.log("hhhhh2 newState = " + newState);

                // Any state change, even dragging or settling, cancels the pending fallback,
                // because the listener now owns the selection.
                scrollPending = false;

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int pos;
                    if (fromClick) {
                        pos = targetPosition;
                    } else {
                        // The layout position of the first attached child is the row at the top of
                        // the list. For example, if rows 0 to 3 scrolled off, this gives 4.
                        pos = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                    }

                    DebugLog.log("hhhhh3 pos = " + pos);

                    adapter2.scrollPosition = pos;
                    adapter.notifyDataSetChanged();

                    // 点击触发的滚动不回调监听
                    if (fromClick) {
                        fromClick = false;
                    } else {
                        if (listener2 != null) {
                            listener2.onCategorySelected(pos);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                DebugLog.log("hhhhh4 onScrolled");
            }
        });

    }

    @Override
    public String getFragmentName() {
        return "GameCategoryRightLabelListFragment";
    }
}
