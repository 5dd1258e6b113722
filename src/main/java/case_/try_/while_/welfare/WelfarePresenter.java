/*
 * Drives the header of the welfare page: two type grids, an ad pager slot and a notice view. After
 * the host view attaches, it adds a HomeAdPagerFragment into the ad container 500 ms later. It
 * also follows layout passes of the right grid to size the notice. Grid clicks and notice taps
 * flow out through the Listener set by the owning fragment, and onRelease removes the layout
 * listener added in onViewAttached.
 */
package case_.try_.while_.welfare;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentTransaction;

import app.gift.listener.WelfareTypeListener;
import app.core.presenter.base.BaseDataPresenter;
import case_.try_.while_.final_.home.HomeAdPagerFragment;
import app.ui.page.FragmentHelper;
import app.ui.page.PageViewHelper;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.ad.AdItemBean;
import cn.jaldenex.bean.gift.WelfareTypeBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.widget.gift.WelfareTypeGridView;
import cn.jaldenex.widget.text.WelfareHeaderNoticeView;

import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class WelfarePresenter extends PageViewHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    @FindView(R.id.pq)
    public WelfareTypeGridView leftTypeGrid;
    @FindView(R.id.qq)
    public WelfareTypeGridView rightTypeGrid;
    @FindView(R.id.oq)
    public WelfareHeaderNoticeView headerNotice;

    /**
     * Largest screen Y seen so far for the right grid's top, starting at 0. It only grows, so a
     * later layout that moves the grid up keeps the earlier, larger value.
     */
    public int maxTopY = 0;
    public Listener listener;

    // 槽位 - 广告
    public HomeAdPagerFragment childFragment;
    public WelfarePresenter(FragmentHelper fragment, View host, Context context) {
        super(fragment, host, context);
    }

    @ViewClick(R.id.oq)
    public void onNoticeClick() {
        // Requires setListener first; unlike the grid handlers, this method does not check
        // listener for null.
        listener.onNoticeClick();
    }

    public void showAds(ArrayDataBean<AdItemBean> arrayData) {
        // Both views are shown only when the response has list items; otherwise both are hidden
        // and the pager gets null. childFragment must already exist, and onViewAttached creates
        // it.
        if (BaseDataPresenter.hasListItems(arrayData)) {
            view.findViewById(R.id.mq).setVisibility(View.VISIBLE);
            view.findViewById(R.id.nq).setVisibility(View.VISIBLE);
            childFragment.setAds(arrayData.list);
        } else {
            view.findViewById(R.id.mq).setVisibility(View.GONE);
            view.findViewById(R.id.nq).setVisibility(View.GONE);
            childFragment.setAds(null);
        }
    }

    /**
     * 设置监听器
     *
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void showLeftTypes(List<WelfareTypeBean> typeList) {
        // Left grid clicks report onWelfareTypeClick, and clicks that arrive before a listener is
        // set are dropped.
        leftTypeGrid.setData(typeList, new WelfareTypeGridView.OnTypeClickListener() {
            @Override
            public void onTypeClick(WelfareTypeBean typeBean) {
                if (listener != null) {
                    listener.onWelfareTypeClick(typeBean);
                }
            }
        });
    }

    public void showRightTypes(List<WelfareTypeBean> typeList) {
        // Right grid clicks report onWelfareTypeSelected instead.
        rightTypeGrid.setData(typeList, new WelfareTypeGridView.OnTypeClickListener() {
            @Override
            public void onTypeClick(WelfareTypeBean typeBean) {
                if (listener != null) {
                    listener.onWelfareTypeSelected(typeBean);
                }
            }
        });
    }

    @Override
    public void onViewAttached(View host) {
        super.onViewAttached(host);
        // 设置子列表
        childFragment = new HomeAdPagerFragment();
        childFragment.setHasTitle(false);
        childFragment.setHasLoading(false);
        // Deferred by 500 ms. The transaction uses the fragment's child manager, so the pager is
        // tied to that fragment's lifecycle.
        postRunnableDelayed(new Runnable() {
            @Override
            public void run() {
                FragmentTransaction transaction = fragment.getChildFragmentManager()
                        .beginTransaction();
                transaction.add(R.id.mq, childFragment);
                FragmentHelper.commitSafely(transaction);
            }
        }, 500L);
        // 监听布局变化
        rightTypeGrid.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // getLocationOnScreen writes x into index 0 and y into index 1.
        int[] topY = new int[2];
        rightTypeGrid.getLocationOnScreen(topY);
        if (topY[1] > maxTopY) {
            maxTopY = topY[1];
        }
        // Example: with screenHeight 1920, maxTopY 600 and a grid height of 400, setFixedWidth
        // receives 1920 - 600 - 400 = 920, the screen space below the grid.
        headerNotice.setFixedWidth(BoxApplication.instance.screenHeight - maxTopY - rightTypeGrid.getHeight());
    }

    public void showHeaderNotice() {
        if (headerNotice == null) {
            return;
        }
        headerNotice.setVisibility(View.VISIBLE);
        headerNotice.setIconResource(0, R.drawable.i9, 0, 0);
        headerNotice.setText(R.string.U0);
        // Stays clickable so taps reach onNoticeClick and, through the listener, the page's
        // presenter.
        headerNotice.setClickable(true);
    }

    public void hideHeaderNotice() {
        if (headerNotice == null) {
            return;
        }
        headerNotice.setVisibility(View.GONE);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Removes the listener added in onViewAttached, so onGlobalLayout stops running after
        // release.
        rightTypeGrid.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    public void showDisabledNotice(CharSequence message) {
        if (headerNotice == null) {
            return;
        }
        headerNotice.setVisibility(View.VISIBLE);
        headerNotice.setIconResource(0, R.drawable.ra, 0, 0);
        headerNotice.setText(R.string.a1);
        // Turned off, so this notice does not fire onNoticeClick, unlike the retry notice.
        headerNotice.setClickable(false);
    }

    // 接口 - 监听器
    public interface Listener extends WelfareTypeListener {
        /**
         * Adds the notice tap to the type click and selection callbacks inherited from
         * WelfareTypeListener.
         */
        void onNoticeClick();
    }
}
