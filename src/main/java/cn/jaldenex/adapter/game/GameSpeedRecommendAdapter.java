/*
 * Builds the mixed speed-recommend list, where each BaseBean supplies its view type and the
 * adapter picks an ad banner, category tabs, a bottom entry or a horizontal game row. The
 * GameSpeedRecommendHost given through setListener is shared by several rows. The banner holder
 * takes its fragment manager from it, the tab holder reports selected sort types to it, and game
 * rows take their statistics names from it. Three nested holder classes implement the non-game
 * rows.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameItemHorizontalHolder;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemRecommendBean;
import cn.jaldenex.bean.game.speed.GameSpeedRecommendCategoryTypeBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.game.speed.GameSpeedRecommendAdFragment;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import lib.core.util.router.ActionRouter;
import lib.core.speed.recommend.host.GameSpeedRecommendHost;

public class GameSpeedRecommendAdapter extends BaseViewAdapter<BaseBean> {
    /**
     * Must be set before holders are created, because the ad, tab and game-row branches of
     * createHolder all call into it.
     */
    public GameSpeedRecommendHost listener;

    public GameSpeedRecommendAdapter setListener(GameSpeedRecommendHost listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public BaseHolder createHolder(View v, int viewType) {
        // 2: ad banner, 3: category tabs, 4: bottom entry, others: game items
        switch (viewType) {
            case 2:
                return new GameSpeedRecommendAdHolder(v, this).bindListener(listener);
            case 3:
                return new GameSpeedRecommendCategoryHolder(v, this).setListener(listener);
            case 4:
                return new GameSpeedRecommendBottomHolder(v, this);
            default:
                // Game rows use a fixed background with the alternate background enabled, and the
                // host supplies the statistics source and event names.
                return new GameItemHorizontalHolder(v, this)
                        .setBackgroundRes(R.drawable.V1)
                        .setUseAltBackground(true)
                        .setStatistics(listener.getStatisticsSource(), listener.getDownloadEventName(), listener.getDetailEventName());
        }
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        switch (viewType) {
            case 2: return R.layout.r4;
            case 3: return R.layout.w4;
            case 4: return R.layout.v4;
            default:
                return R.layout.pa;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each bean chooses its own row type, and position must be within dataList.
        BaseBean baseBean = dataList.get(position);
        return baseBean.getViewType();
    }

    /**
     * Hosts a GameSpeedRecommendAdFragment inside the row and forwards the banner list to it.
     */
    public static class GameSpeedRecommendAdHolder extends BaseHolder<ArrayDataBean<GameSpeedItemRecommendBean>> {

        public GameSpeedRecommendAdFragment fragment;

        public GameSpeedRecommendAdHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
            // The fragment is created once per holder and told to show neither a title nor a
            // loading view.
            Bundle bundle = new Bundle();
            bundle.putBoolean("has_title", false);
            bundle.putBoolean("has_loading", false);
            fragment = new GameSpeedRecommendAdFragment();
            fragment.setArguments(bundle);
        }

        @Override
        public void addFragment(View containerView) {
            // The guard keeps the same fragment from being added twice. The add uses the
            // fragmentManager set by bindListener and the container view's id, so that container
            // must have an id.
            if (!fragment.isAdded()) {
                BaseFragment.commitTransactionNow(fragmentManager.beginTransaction()
                        .add(containerView.getId(), fragment));
            }
        }

        @Override
        public void bindData(ArrayDataBean<GameSpeedItemRecommendBean> data, int position) {
            // Each bind replaces the fragment's recommendation list with data.list.
            fragment.setRecommendList(data.list);
        }

        public GameSpeedRecommendAdHolder bindListener(GameSpeedRecommendHost listener) {
            // Supplies the fragmentManager that addFragment uses, which is why createHolder chains
            // this right after construction.
            setFragmentManager(listener.getHolderFragmentManager());
            return this;
        }
    }

    /**
     * Three sort tabs whose selected state mirrors itemData.type; the chosen type is reported to
     * the host.
     */
    public static class GameSpeedRecommendCategoryHolder extends BaseHolder<GameSpeedRecommendCategoryTypeBean> {
        public GameSpeedRecommendHost listener;

        public GameSpeedRecommendCategoryHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindData(GameSpeedRecommendCategoryTypeBean data, int position) {
            // The selection is refreshed after the base bind so it reflects the newly bound bean's
            // type.
            super.bindData(data, position);
            updateSelection();
        }

        public GameSpeedRecommendCategoryHolder setListener(GameSpeedRecommendHost listener) {
            this.listener = listener;
            return this;
        }

        public void updateSelection() {
            // Tab order matters: index 0 is newest, 1 hottest and 2 highest, matching the order of
            // ids in the tabs array. A type matching none of them leaves all three tabs
            // unselected.
            tabs[0].setSelected("type_newest".equals(itemData.type));
            tabs[1].setSelected("type_hottest".equals(itemData.type));
            tabs[2].setSelected("type_highest".equals(itemData.type));
        }

        private void selectType(String type) {
            // Writing into the bean keeps the choice when the row is rebound later, and the host
            // is told only after the tabs are updated.
            itemData.type = type;
            updateSelection();
            listener.onTypeSelected(itemData.type);
        }

        /**
         * Filled by view injection in the listed order, which updateSelection relies on.
         */
        @FindView(array = {R.id.Ji, R.id.Ii, R.id.Ki})
        public TextView[] tabs;

        @ViewClick(2131297314)
        public void onHottestClick(View v) {
            // Clicking the tab that is already selected does nothing, so the host is not notified
            // twice for the same type.
            if (v.isSelected()) return;
            selectType("type_hottest");
        }

        @ViewClick(2131297315)
        public void onNewestClick(View v) {
            if (v.isSelected()) return;
            selectType("type_newest");
        }

        @ViewClick(2131297316)
        public void onHighestClick(View v) {
            if (v.isSelected()) return;
            selectType("type_highest");
        }
    }

    /**
     * A footer entry with no data binding of its own; a click opens the more page.
     */
    public static class GameSpeedRecommendBottomHolder extends BaseHolder<BaseBean> {

        public GameSpeedRecommendBottomHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @ViewClick(2131297321)
        public void onBottomClick() {
            ActionRouter.startMorePage(getContext());
        }
    }
}
