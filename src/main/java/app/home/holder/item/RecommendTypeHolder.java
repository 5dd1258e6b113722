/*
 * Shows one home recommend section as a titled horizontal list whose content depends on the view
 * type fixed at construction. Type 11 lists game entries and shows the icon; type 55 lists index
 * area entries and hides the icon. The constructor picks the matching inner adapter and a
 * horizontal layout. bind sets the title, passes at most nine items to that adapter and nudges the
 * list when it has more than three items.
 */
package app.home.holder.item;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.ui.home.adapter.HomeGameInfoListProvider;
import app.ui.home.adapter.HomeIndexAreaProvider;
import app.image.MotionUtils;
import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.RecommendItemTypeBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.bean.home.HomeNewRecommendBean;
import cn.jaldenex.widget.home.HomeRecommendTypeTitleBar;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import app.util.DisplayHelper;
import app.util.ViewUtils;

import java.util.List;

import ken.android.view.FindView;

public class RecommendTypeHolder extends BaseViewHolder2<RecommendItemTypeBean<HomeNewRecommendBean>> {

    @FindView(R.id.bA)
    public HomeRecommendTypeTitleBar titleBar;
    @FindView(R.id.aA)
    public CustomRecyclerView recyclerView;
    @FindView(R.id.Cr)
    public ImageView icon;

    public HomeGameInfoListProvider assistAdapter;
    public HomeIndexAreaProvider indexAreaAdapter;

    /**
     * Set once in the constructor and read by bind to pick its branch. Only the adapter for this
     * type is created; the other one stays null.
     */
    public int viewType2;

    public RecommendTypeHolder(View itemView, RecyclerView.Adapter adapter, int viewType) {
        super(itemView, adapter);
        viewType2 = viewType;
        // The views are used here, inside the constructor, so the base constructor must already
        // have filled them. Any type other than 11 or 55 gets no adapter.
        if (viewType == 11) {
            icon.setVisibility(View.VISIBLE);
            assistAdapter = new HomeGameInfoListProvider();
            recyclerView.setAdapter(assistAdapter);
        } else if (viewType == 55) {
            icon.setVisibility(View.GONE);
            indexAreaAdapter = new HomeIndexAreaProvider();
            recyclerView.setAdapter(indexAreaAdapter);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setDividerDrawable(null);
    }

    /**
     * 当列表有滚动需求时给一个可见的提示
     */
    public <T> void scrollHintIfNeeded(List<T> items) {
        // Three or fewer items need no hint. If the list is still at its start and cannot scroll
        // left, it scrolls 30dp to the right to show there is more; if it is already scrolled,
        // nothing happens.
        if (items == null || items.size() <= 3) {
            return;
        }
        int hintOffsetPx = DisplayHelper.getInstance().dpToPx(30f);
        if (!recyclerView.canScrollHorizontally(-1)) {
            recyclerView.smoothScrollBy(hintOffsetPx, 0);
        }
    }

    @Override
    public void bind(RecommendItemTypeBean<HomeNewRecommendBean> bean, int position) {
        super.bind(bean, position);
        HomeNewRecommendBean homeNewRecommendBean = bean.t;
        titleBar.setTitle(homeNewRecommendBean.name);
        if (viewType2 == 11) {
            // Keeps only the first nine games; for example, twelve games show nine and still
            // trigger the scroll hint.
            List items = MotionUtils.takeFirst(homeNewRecommendBean.gameInfoDtoList, 9);
            List multiListBeans = HomeNewRecommendBean.MultiListBean.getLists(items);
            assistAdapter.setItems(multiListBeans);
            assistAdapter.notifyDataSetChanged();
            scrollHintIfNeeded(items);

            // 设置标题栏点击事件
            titleBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameTagInfo gameTagInfo = GameTagInfo.buildBean(homeNewRecommendBean);
                    IntentNavigator.openTagSearch(ViewUtils.getContext(getContext()), gameTagInfo);
                }
            });
        } else if (viewType2 == 55) {
            List items = MotionUtils.takeFirst(homeNewRecommendBean.customIndexAreaItemList, 9);
            List multiListBeans = HomeNewRecommendBean.MultiListBean.getLists(items);
            indexAreaAdapter.setItems(multiListBeans);
            indexAreaAdapter.notifyDataSetChanged();
            scrollHintIfNeeded(items);
        }
    }
}
