/*
 * Shows a list of tags that keeps a selected index in step with scrolling and reports user-driven
 * changes to a TagView listener. Data comes from the "data" Serializable argument rather than from
 * a load, and each bean is added twice, as view type 1 and view type 2. The selection changes in
 * two ways. scrollToPosition is called from outside: it marks a jump scroll and arms a 300 ms
 * fallback. The scroll listener, on idle, writes adapter.tagIndex and reports a user scroll's
 * first visible row to the listener. isJumpScroll keeps a programmatic jump from being echoed back
 * to the listener.
 */
package app.game.category.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.GameTagSwitchItemFactory;
import app.ui.page.LinearListFragment;
import app.game.list.TagAllPage;
import app.ui.base.ListPageAdapter;
import app.view.game.category.TagAllView;
import app.view.game.category.TagView;
import app.util.AppLogger;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.tag.GameTagAllBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.widget.recycler.ScrollTopLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class GameCategoryRightLabelListFragment extends LinearListFragment<TagAllPage, GameTagAllBean> implements TagAllView {
    public GameTagSwitchItemFactory adapter;
    public TagView listener;
    /**
     * Row index asked for by the latest scrollToPosition; the idle handler uses it while
     * isJumpScroll is set.
     */
    public int selectedTagIndex = 0;
    public boolean isJumpScroll = false;
    public boolean showAll;
    /**
     * True from scrollToPosition until the next scroll-state change; the delayed runnable applies
     * the selection only while it is still set.
     */
    public boolean isScrollPending;


    public static GameCategoryRightLabelListFragment newInstance(Bundle bundle) {
        GameCategoryRightLabelListFragment fragment = new GameCategoryRightLabelListFragment();
        fragment.setHasTitle(false);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(TagView listener) {
        this.listener = listener;
    }


    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void scrollToPosition(final int pos, boolean isJumpScroll) {
        // Before createAdapter has run there is nothing to select, so the call is ignored.
        if (adapter == null) return;
        AppLogger.logErrorTag("hhhhh1 pos = " + pos);
        selectedTagIndex = pos;
        this.isJumpScroll = isJumpScroll;
        isScrollPending = true;
        recyclerView.smoothScrollToPosition(pos);
        // If no scroll-state change arrives within 300 ms, this applies the selection directly and
        // clears the jump flag, so the listener is not called.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // 300ms 内未触发滚动状态变化时直接刷新选中项
                if (isScrollPending) {
                    isScrollPending = false;
                    GameCategoryRightLabelListFragment.this.isJumpScroll = false;
                    adapter.tagIndex = pos;
                    listAdapter.notifyDataSetChanged();
                }
            }
        }, 300);
    }
    public int targetPosition;
    public boolean needScrollToTop;
    /**
     * Picks a scroll by where the target is. Above the first visible row it smooth-scrolls to it.
     * Inside the visible range it scrolls by the child's top, bringing it to the top: with first
     * visible 5 and target 7, offset 2 gives child 2's top. Below the visible range it
     * smooth-scrolls and records the target.
     */
    private void scrollToPositionSmooth(RecyclerView recyclerView, int position) {
        int firstVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        if (position < firstVisibleItem) {
            // 目标在列表上方，直接平滑滚动到目标项
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItem) {
            // 目标已在可见范围内，直接滚动到该项使其置顶
            int offset = position - firstVisibleItem;
            if (offset >= 0 && offset < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(offset).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 目标在列表下方，平滑滚动到目标项并记录目标位置
            recyclerView.smoothScrollToPosition(position);
            targetPosition = position;
            needScrollToTop = true;
        }
    }

    @Override
    public LinearLayoutManager createLayoutManager() {
        return new ScrollTopLayoutManager(getContext(), getColumnCount(), false);
    }

    @Override
    public ListPageAdapter<GameTagAllBean> createAdapter() {
        // showAll is read once here, so setShowAll must be called before the adapter is created.
        adapter = new GameTagSwitchItemFactory(showAll);
        return adapter;
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument must hold an EntityResponseBean whose data is a list of GameTagAllBean.
            EntityResponseBean<List<GameTagAllBean>> entityBean = (EntityResponseBean<List<GameTagAllBean>>) bundle.getSerializable("data");
            List list = new ArrayList<>();
            // Each tag gives two copies in order: 3 tags become 6 items, tag1 type 1, tag1 type 2,
            // tag2 type 1, and so on.
            for (GameTagAllBean bean : entityBean.data) {
                BaseBean tempBean = GameTagAllBean.newInstance(bean);
                tempBean.setViewType(1);
                list.add(tempBean);
                tempBean = GameTagAllBean.newInstance(bean);
                tempBean.setViewType(2);
                list.add(tempBean);
            }
            entityBean = new EntityResponseBean.Builder<List<GameTagAllBean>>().setList(list).build();
            // The doubled list is handed to the base page as one loaded page, in place of a
            // request.
            super.onPageLoadedWithMore((EntityResponseBean) entityBean, true);
        }
    }

    @Override
    public void onContentViewCreated(View showView) {
        super.onContentViewCreated(showView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                AppLogger.logErrorTag("hhhhh2 newState = " + newState);
                // Any state change, not only idle, cancels the pending fallback so it cannot apply
                // the selection a second time.
                isScrollPending = false;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    final int pos;
                    // A jump keeps the requested index; a user scroll takes the layout position of
                    // the first attached child.
                    if (isJumpScroll) {
                        pos = selectedTagIndex;
                    } else {
                        pos = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                    }
                    AppLogger.logErrorTag("hhhhh3 pos = " + pos);
                    adapter.tagIndex = pos;
                    listAdapter.notifyDataSetChanged();
                    // A jump only clears its flag, because it came through scrollToPosition; only
                    // a user scroll reports back to the listener.
                    if (isJumpScroll) {
                        isJumpScroll = false;
                    } else {
                        if (listener != null) {
                            listener.selectTag(pos);
                        }
                    }
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                AppLogger.logErrorTag("hhhhh4 onScrolled");
            }
        });
    }

    @Override
    public String getPageName() {
        return "GameCategoryRightLabelListFragment";
    }
}
