/*
 * Shows a home section as a title bar above a four-column vertical grid of index entries from a
 * HomeIndexItemProvider. The constructor sets the adapter, grid, no divider and side padding once.
 * bind sets the title, makes the title open the full category screen, and refills the grid from
 * indexAreaItemList.
 */
package app.home.holder.item;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.image.MotionUtils;
import app.navigation.IntentNavigator;
import app.ui.base.BaseViewHolder2;
import app.ui.home.adapter.HomeIndexItemProvider;
import app.util.DisplayHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.RecommendItemTypeBean;
import cn.jaldenex.bean.home.HomeNewRecommendBean;
import cn.jaldenex.widget.home.HomeRecommendTypeTitleBar;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import java.util.List;

import ken.android.view.FindView;

public class GridRecommendTypeViewHolder extends BaseViewHolder2<RecommendItemTypeBean<HomeNewRecommendBean>> {
    @FindView(R.id.bA)
    public HomeRecommendTypeTitleBar titleBar;
    @FindView(R.id.aA)
    public CustomRecyclerView recyclerView;

    public HomeIndexItemProvider indexItemAdapter;

    public GridRecommendTypeViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        indexItemAdapter = new HomeIndexItemProvider();
        recyclerView.setAdapter(indexItemAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4, OrientationHelper.VERTICAL, false));
        recyclerView.setDividerDrawable(null);
        // 13 dp is turned into pixels so the side gap has the same physical size on any screen
        // density; top and bottom padding stay 0.
        int padding = DisplayHelper.getInstance().dpToPx(13f);
        recyclerView.setPadding(padding, 0, padding, 0);
    }

    @Override
    public void bind(RecommendItemTypeBean<HomeNewRecommendBean> bean, int position) {
        super.bind(bean, position);
        final HomeNewRecommendBean recommend = bean.t;
        titleBar.setTitle(recommend.name);
        // The tap ignores the section's data, so every grid section opens the same all-categories
        // screen.
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openAllCategories(getContext());
            }
        });
        // takeFirst gets 12 here; if it yields 12 items, the four columns lay them out in three
        // rows.
        List list = MotionUtils.takeFirst(recommend.indexAreaItemList, 12);
        indexItemAdapter.setItems(list);
        indexItemAdapter.notifyDataSetChanged();
    }
}
