/*
 * Renders a titled horizontal strip of recommendation cards, whose kind is fixed by the type
 * passed at construction. Type 2 uses an activity adapter, shows the icon, and makes a title tap
 * open the activity by foreignId. Type 5 uses a custom-area adapter and hides the icon. bind reads
 * the HomeNewRecommendBean wrapped in the item, sets the title, and hands the result of
 * VpnManager.limit with 8 to the adapter for that type.
 */
package cn.jaldenex.adapter.holder.game.home.recommend;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.home.recommend.HomeRecommendActivitySelectionAdapter;
import cn.jaldenex.adapter.home.recommend.HomeRecommendCustomLandscapeAdapter;
import cn.jaldenex.bean.game.activity.ActivityBean;
import cn.jaldenex.bean.game.home.RecommendItemTypeBean;
import cn.jaldenex.bean.home.HomeIndexAreaItem;
import cn.jaldenex.bean.home.HomeNewRecommendBean;
import cn.jaldenex.widget.home.HomeRecommendTypeTitleBar;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import java.util.List;

import ken.android.view.FindView;

import app.core.helper.router.ActionRouter;
import app.core.helper.VpnManager;

public class RecommendActivityOrCustomLandscapeHolder extends BaseHolder<RecommendItemTypeBean<HomeNewRecommendBean>> {

    @FindView(R.id.CK)
    public HomeRecommendTypeTitleBar titleBar;
    @FindView(R.id.BK)
    public CustomRecyclerView recyclerView;
    @FindView(R.id.mq)
    public ImageView iconImage;
    /**
     * Set once in the constructor. Only one of activityAdapter and landscapeAdapter is created and
     * the other stays null, so bind must check the same type before using either.
     */
    public int type;
    // 活动选择
    public HomeRecommendActivitySelectionAdapter activityAdapter;
    // 自定义栏目
    public HomeRecommendCustomLandscapeAdapter landscapeAdapter;

    public RecommendActivityOrCustomLandscapeHolder(View view, RecyclerView.Adapter adapter, int type) {
        super(view, adapter);
        this.type = type;
        // 2: 活动选择, 5: 自定义栏目
        if (type == 2) {
            iconImage.setVisibility(View.VISIBLE);
            activityAdapter = new HomeRecommendActivitySelectionAdapter();
            recyclerView.setAdapter(activityAdapter);
        } else if (type == 5) {
            iconImage.setVisibility(View.GONE);
            landscapeAdapter = new HomeRecommendCustomLandscapeAdapter();
            recyclerView.setAdapter(landscapeAdapter);
        }
        // Cards are laid out in one sideways-scrolling row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setScrollListener(null);
    }

    @Override
    public void bind(RecommendItemTypeBean<HomeNewRecommendBean> data, int position) {
        super.bind(data, position);
        final HomeNewRecommendBean recommend = data.t;
        titleBar.setTitle(recommend.name);
        // The title click is only wired for type 2; the type 5 branch sets no listener on the
        // title bar.
        if (type == 2) {
            // 限定8个数据
            List<ActivityBean> list = VpnManager.limit(recommend.activityList, 8);
            // 设置数据
            activityAdapter.setData(list);
            // notifyDataSetChanged redraws the whole strip after its list has been swapped.
            activityAdapter.notifyDataSetChanged();
            // 设置点击跳转
            titleBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionRouter.openActivity(getContext(), recommend.foreignId);
                }
            });
        } else if (type == 5) {
            // 限定8个数据
            List<HomeIndexAreaItem> list = VpnManager.limit(recommend.customIndexAreaItemList, 8);
            // 设置数据
            landscapeAdapter.setData(list);
            landscapeAdapter.notifyDataSetChanged();
        }
    }
}
