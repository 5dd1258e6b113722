/*
 * Drives a speed page list of BaseBean items whose view type picks one of four row kinds: 2 embeds
 * a recommendation fragment, 3 is a three-tab category switcher, 4 is a help row, and any other
 * value is a game list row. A BaseStringCallback host supplies the fragment manager and the game
 * row texts, and it receives the chosen tab type, so setHost must be called before rows are
 * created.
 */
package app.ui.adapter2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.ui.page.FragmentHelper;
import app.speed.list.GameSpeedRecommendAdFragment;
import app.ui.holder.GameListHolder;
import app.ui.speed.BaseStringCallback;
import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemRecommendBean;
import cn.jaldenex.bean.game.speed.GameSpeedRecommendCategoryTypeBean;
import cn.jaldenex.bean.request.ArrayDataBean;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

/**
 * 加速适配器
 */
public class SpeedPageAdapter extends ListPageAdapter<BaseBean> {

    /**
     * Read when holders for types 2 and 3 and the default row are built; the type 4 holder does
     * not use it.
     */
    public BaseStringCallback host;

    @Override
    public int getLayoutId(Context context, int viewType) {
        switch (viewType) {
            case 2:
                return R.layout.j5;
            case 3:
                return R.layout.o5;
            case 4:
                return R.layout.n5;
        }
        return R.layout.M7;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public BaseViewHolder2 getHolderForType(View itemView, int viewType) {
        switch (viewType) {
            case 2:
                return new ListHolder(itemView, this).bindHost(host);
            case 3:
                return new CategoryHolder(itemView, this).withHost(host);
            case 4:
                return new HelpHolder(itemView, this);
        }
        // The three texts are fetched from the host once, when each default holder is created, not
        // on every bind.
        return new GameListHolder(itemView, this)
                .setIconRes(R.drawable.C2)
                .setHighlighted(true)
                .setTexts(host.getTitleText(), host.getPackageNameText(), host.getSummaryText());
    }

    public SpeedPageAdapter setHost(BaseStringCallback host) {
        this.host = host;
        return this;
    }

    /**
     * Embeds a GameSpeedRecommendAdFragment in the row: the fragment is created once per holder
     * with title and loading turned off, added when the row view is attached, and given each bound
     * item's list.
     */
    public static class ListHolder extends BaseViewHolder2<ArrayDataBean<GameSpeedItemRecommendBean>> {
        public GameSpeedRecommendAdFragment fragment;

        public ListHolder(View itemView, RecyclerView.Adapter attach) {
            super(itemView, attach);
            Bundle bundle = new Bundle();
            bundle.putBoolean("has_title", false);
            bundle.putBoolean("has_loading", false);
            fragment = new GameSpeedRecommendAdFragment();
            fragment.setArguments(bundle);
        }

        @Override
        public void onAttached(View view) {
            // Keeps the fragment from being added twice when onAttached runs again; the row view's
            // own id is the container, so that view needs an id.
            if (!fragment.isAdded()) {
                FragmentHelper.commitNowAllowingStateLossSafely(fragmentManager
                        .beginTransaction().add(view.getId(), fragment));
            }
        }

        @Override
        public void bind(ArrayDataBean<GameSpeedItemRecommendBean> item, int position) {
            fragment.setRecommendList(item.list);
        }

        /**
         * Supplies the fragment manager that onAttached uses, so it has to run before the row is
         * attached.
         */
        public ListHolder bindHost(BaseStringCallback host) {
            attachFragmentManager(host.getPageFragmentManager());
            return this;
        }

    }

    /**
     * Three tabs mirror item.type; clicking an unselected tab writes the new type into the bound
     * item, refreshes the tab states and passes the type to the host through setTitleText.
     */
    public static class CategoryHolder extends BaseViewHolder2<GameSpeedRecommendCategoryTypeBean> {

        /**
         * Indices 0, 1 and 2 must match newest, hottest and highest as used in refreshTabs and the
         * click handlers.
         */
        @FindView(array = {R.id.nk, R.id.mk, R.id.ok})
        public TextView[] tabViews;

        public BaseStringCallback host;

        public CategoryHolder(View itemView, RecyclerView.Adapter attach) {
            super(itemView, attach);
        }

        @Override
        public void bind(GameSpeedRecommendCategoryTypeBean item, int position) {
            super.bind(item, position);
            refreshTabs();
        }

        public CategoryHolder withHost(BaseStringCallback host) {
            this.host = host;
            return this;
        }

        public void refreshTabs() {
            // Exactly one tab is selected when type is one of the three strings; any other value,
            // or null, leaves all three unselected.
            tabViews[0].setSelected("type_newest".equals(item.type));
            tabViews[1].setSelected("type_hottest".equals(item.type));
            tabViews[2].setSelected("type_highest".equals(item.type));
        }

        private void selectType(String type) {
            item.type = type;
            refreshTabs();
            host.setTitleText(item.type);
        }

        @ViewClick(R.id.mk)
        public void onHottestClick(View view) {
            // Clicking the already selected tab does nothing, so the host never hears the same
            // type twice in a row.
            if (view.isSelected()) {
                return;
            }
            selectType("type_hottest");
        }

        @ViewClick(R.id.nk)
        public void onNewestClick(View view) {
            if (view.isSelected()) {
                return;
            }
            selectType("type_newest");
        }

        @ViewClick(R.id.ok)
        public void onHighestClick(View view) {
            if (view.isSelected()) {
                return;
            }
            selectType("type_highest");
        }
    }

    /**
     * Help row whose only behaviour is opening a page from its context when the help id is
     * clicked; HelpHeaderBinder wires the same method by hand.
     */
    public static class HelpHolder extends BaseViewHolder2<BaseBean> {

        public HelpHolder(View itemView, RecyclerView.Adapter attach) {
            super(itemView, attach);
        }

        @ViewClick(R.id.tk)
        public void onHelpClick() {
            IntentNavigator.openTitleLinearPage(getContext());
        }
    }

}
