/*
 * Shows a home section as a title bar above a horizontal, divider-free list whose kind is fixed by
 * mode at construction. Mode 2 uses an ActivityProvider with the icon shown and a title tap that
 * opens the activity list. Mode 5 uses a HomeIndexSimpleProvider with the icon hidden and no title
 * tap set. bind follows the mode stored in the constructor.
 */
package app.home.holder.item;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.image.MotionUtils;
import app.navigation.IntentNavigator;
import app.ui.base.BaseViewHolder2;
import app.ui.home.adapter.ActivityProvider;
import app.ui.home.adapter.HomeIndexSimpleProvider;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.RecommendItemTypeBean;
import cn.jaldenex.bean.home.HomeNewRecommendBean;
import cn.jaldenex.widget.home.HomeRecommendTypeTitleBar;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import java.util.List;

import ken.android.view.FindView;

public class RecommendTypeListViewHolder extends BaseViewHolder2<RecommendItemTypeBean<HomeNewRecommendBean>> {
    @FindView(R.id.bA)
    public HomeRecommendTypeTitleBar titleBar;
    @FindView(R.id.Cr)
    public ImageView icon;
    @FindView(R.id.aA)
    public CustomRecyclerView recyclerView;

    public ActivityProvider activityAdapter;
    /**
     * Only the adapter for the holder's mode is created; the other stays null.
     */
    public HomeIndexSimpleProvider customAdapter;

    public int mode;

    public RecommendTypeListViewHolder(View itemView, RecyclerView.Adapter adapter, int mode) {
        super(itemView, adapter);
        this.mode = mode;

        // Any mode other than 2 or 5 gets no adapter and leaves the icon as laid out; bind then
        // only sets the title.
        if (mode == 2) {
            icon.setVisibility(View.VISIBLE);

            activityAdapter = new ActivityProvider();
            recyclerView.setAdapter(activityAdapter);
        } else if (mode == 5) {
            icon.setVisibility(View.GONE);

            customAdapter = new HomeIndexSimpleProvider();
            recyclerView.setAdapter(customAdapter);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false));
        recyclerView.setDividerDrawable(null);
    }

    @Override
    public void bind(RecommendItemTypeBean<HomeNewRecommendBean> bean, int position) {
        super.bind(bean, position);
        final HomeNewRecommendBean recommend = bean.t;
        titleBar.setTitle(recommend.name);

        // Each branch reads a different list of the section, activityList or
        // customIndexAreaItemList, and passes it to takeFirst with 8.
        if (mode == 2) {
            List list = MotionUtils.takeFirst(recommend.activityList, 8);
            activityAdapter.setItems(list);
            activityAdapter.notifyDataSetChanged();
            // Replaced on each bind, so a recycled holder opens the list for the section now
            // shown, keyed by its foreignId.
            titleBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentNavigator.openActivityList(getContext(), recommend.foreignId);
                }
            });
        } else if (mode == 5) {
            List list = MotionUtils.takeFirst(recommend.customIndexAreaItemList, 8);
            customAdapter.setItems(list);
            customAdapter.notifyDataSetChanged();
        }
    }
}
