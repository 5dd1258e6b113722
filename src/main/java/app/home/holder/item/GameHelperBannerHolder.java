/*
 * Shows game helper items as a swipeable pager with one dot per page and a download widget for the
 * current page. When there is more than one page, it moves to the next page every three seconds.
 * bind sets a fresh pager adapter, fills the download widget from the first item, rebuilds the
 * dots and starts or stops the timer. After that, selecting a page moves the highlighted dot and
 * refills the download widget. The timer is held in autoScrollTask, which is disposed when the row
 * leaves the window.
 */
package app.home.holder.item;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.base.BaseViewHolder2;
import app.ui.home.adapter.GameHelperPagerAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.RecommendItemTypeBean;
import cn.jaldenex.bean.game.speed.GameHelperItemBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalItemLayout;

import app.util.DisplayHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ken.android.view.FindView;

/**
 * <p>
 * 游戏助手横幅ViewHolder
 * ViewPager自动轮播 + 小圆点指示器
 */
public class GameHelperBannerHolder extends BaseViewHolder2<RecommendItemTypeBean<List<GameHelperItemBean>>> {

    @FindView(R.id.rH)
    public ViewPager viewPager;

    @FindView(R.id.qH)
    public LinearLayout indicatorContainer;

    @FindView(R.id.ru)
    public GameDownloadHorizontalItemLayout downloadItem;

    // 自动轮播任务
    public Disposable autoScrollTask;

    public GameHelperBannerHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // Ties the timer to attachment. On attach it starts only if no timer is running and the
        // pager has more than one page. On detach it disposes and clears the timer, so a later
        // attach can start it again.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (autoScrollTask == null && viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
                    startAutoScroll();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (autoScrollTask != null) {
                    autoScrollTask.dispose();
                    autoScrollTask = null;
                }
            }
        });
    }

    /**
     * 小圆点选中状态更新
     */
    private void highlightIndicator(int position, ViewGroup indicatorContainer) {
        // With zero or one dot there is nothing to highlight; a position at or past the dot count
        // is also ignored, and the dots stay as they were.
        if (indicatorContainer.getChildCount() <= 1) {
            return;
        }
        if (indicatorContainer.getChildCount() > position) {
            for (int i = 0, size = indicatorContainer.getChildCount(); i < size; i++) {
                View view = indicatorContainer.getChildAt(i);
                // Every dot gets the unselected drawable except the one at position; for example,
                // position 2 of 4 highlights only the third dot.
                if (i != position) {
                    view.setBackgroundResource(R.drawable.aj);
                } else {
                    view.setBackgroundResource(R.drawable.bj);
                }
            }
        }
    }

    /**
     * 更新下载控件
     */
    private void updateDownloadItem(GameHelperItemBean gameHelperItemBean) {
        if (isContextAlive()) {
            return;
        }
        // The widget is hidden only when the item has neither game info nor a plugin; otherwise it
        // is shown, even when the type below binds nothing into it.
        if (gameHelperItemBean.gameAndTagBean == null && gameHelperItemBean.assist == null) {
            downloadItem.setVisibility(View.GONE);
        } else {
            downloadItem.setVisibility(View.VISIBLE);
        }

        // Type 7 binds game info and tag, and types 8 and 9 bind the plugin entry, each passing
        // 45dp converted to pixels. Any other type leaves the widget's earlier content in place.
        switch (gameHelperItemBean.type) {
            case 7:
                if (gameHelperItemBean.gameAndTagBean != null) {
                    downloadItem.bindGameInfoAndTag(gameHelperItemBean.gameAndTagBean, DisplayHelper.getInstance().dpToPx(45f), false, Color.parseColor("#80FFFFFF"));
                }
                break;
            case 8:
            case 9:
                if (gameHelperItemBean.assist != null) {
                    downloadItem.bindAssistPlugItem(gameHelperItemBean.assist, 0, DisplayHelper.getInstance().dpToPx(45f));
                }
                break;
        }
    }

    /**
     * 更新小圆点指示器
     */
    public static void updateIndicator(GameHelperBannerHolder holder, int pos, ViewGroup indicatorContainer) {
        // Called from the page listener in bind to reach the private helper of the given holder.
        holder.highlightIndicator(pos, indicatorContainer);
    }

    /**
     * 更新下载控件
     */
    public static void refreshItem(GameHelperBannerHolder holder, GameHelperItemBean item) {
        holder.updateDownloadItem(item);
    }

    /**
     * 构建小圆点
     */
    private void buildIndicators(int count, ViewGroup container) {
        // The old dots are removed first so that a rebind with fewer pages leaves no stale dots;
        // one page or none gets no dots at all.
        container.removeAllViews();
        if (count <= 1) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View dot = View.inflate(container.getContext(), R.layout.k7, null);
            // Each dot is 5dp square with a 4dp gap on its right, and the first dot starts
            // highlighted to match the first page.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayHelper.getInstance().dpToPx(5f), DisplayHelper.getInstance().dpToPx(5f));
            params.rightMargin = DisplayHelper.getInstance().dpToPx(4f);
            dot.setLayoutParams(params);
            if (i == 0) {
                dot.setBackgroundResource(R.drawable.bj);
            } else {
                dot.setBackgroundResource(R.drawable.aj);
            }
            container.addView(dot);
        }
    }

    /**
     * 启动自动轮播
     */
    private void startAutoScroll() {
        if (viewPager != null) {
            // A running timer is disposed before the new one is created, so repeated calls do not
            // leave two timers ticking.
            if (autoScrollTask != null) {
                autoScrollTask.dispose();
            }
            // First tick after 3000 ms, then one every 3000 ms; ticks are handled on the main
            // thread, where the pager can be changed.
            autoScrollTask = Observable.interval(3000L, 3000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                // Moves forward one page and wraps to the first after the last; for example, with
                // 4 pages, current page 3 gives 4, which resets to 0.
                int currentItem = viewPager.getCurrentItem() + 1;
                if (currentItem >= viewPager.getAdapter().getCount()) {
                    currentItem = 0;
                }
                if (!isContextAlive()) {
                    viewPager.setCurrentItem(currentItem);
                }
            });
        }
    }

    @Override
    public void bind(RecommendItemTypeBean<List<GameHelperItemBean>> bean, int position) {
        super.bind(bean, position);
        // The list must hold at least one item, because the first item is read below to fill the
        // download widget.
        List<GameHelperItemBean> items = bean.t;

        // 设置ViewPager适配器
        GameHelperPagerAdapter adapter = new GameHelperPagerAdapter(items);
        // A new adapter on every bind makes the pager show this bean's items even when the holder
        // is reused for another row.
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(GameHelperBannerHolder.this, position, indicatorContainer);
                // This bounds check stops a page index past the end of items from reading out of
                // range.
                if (items.size() > position) {
                    refreshItem(GameHelperBannerHolder.this, items.get(position));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        updateDownloadItem(items.get(0));

        // 构建指示器
        buildIndicators(items.size(), indicatorContainer);

        // 启动自动轮播
        if (items.size() > 1) {
            // Two or more pages start the timer; with one page, the branch below stops any timer
            // left over from an earlier bind of this reused holder.
            startAutoScroll();
        } else if (autoScrollTask != null) {
            autoScrollTask.dispose();
            autoScrollTask = null;
        }
    }

}
