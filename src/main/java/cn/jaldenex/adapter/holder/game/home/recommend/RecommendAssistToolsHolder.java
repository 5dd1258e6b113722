/*
 * Shows the assist tools section: a title bar that forwards taps to an optional RecommendCallback,
 * and a horizontal list of tool groups. The callback is set with the chained setCallback after
 * construction and may stay null. bind passes the tool list and 9 to VpnManager.limit, groups the
 * result with MultiListBean.getLists, and resets the inner adapter's data.
 */
package cn.jaldenex.adapter.holder.game.home.recommend;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.home.recommend.HomeRecommendAssistToolsAdapter;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.bean.game.home.RecommendItemTypeBean;
import cn.jaldenex.bean.home.HomeNewRecommendBean;
import cn.jaldenex.fragment.main.home.HomePagerFragment;
import cn.jaldenex.widget.home.HomeRecommendTypeTitleBar;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import java.util.List;

import ken.android.view.FindView;

import app.core.helper.VpnManager;
import app.core.listener.recommend.RecommendCallback;

public class RecommendAssistToolsHolder extends BaseHolder<RecommendItemTypeBean<HomeNewRecommendBean>> {

    @FindView(R.id.CK)
    public HomeRecommendTypeTitleBar titleBar;
    @FindView(R.id.BK)
    public CustomRecyclerView recyclerView;

    // 回调
    public RecommendCallback callback;
    /**
     * Inner adapter for the horizontal list. Its name matches the constructor parameter, so in the
     * constructor the plain name is the parent adapter passed to super, and this one is reached as
     * this.adapter.
     */
    public HomeRecommendAssistToolsAdapter adapter;

    public RecommendAssistToolsHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        this.adapter = new HomeRecommendAssistToolsAdapter();
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void bind(RecommendItemTypeBean<HomeNewRecommendBean> data, int position) {
        super.bind(data, position);
        final HomeNewRecommendBean recommend = data.t;
        titleBar.setTitle(recommend.name);
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While no callback is set, title taps do nothing.
                if (callback != null) {
                    // Hands the receiver HomePagerFragment.TAB_PLUG together with the section's
                    // foreignId.
                    callback.onRecommendClick(HomePagerFragment.TAB_PLUG, recommend.foreignId);
                }
            }
        });
        // The grouped lists have the type that RecommendAssistToolsItemHolder binds, and that
        // holder shows at most the first three entries of each group.
        List<HomeNewRecommendBean.MultiListBean<AssistPlugItemBean>> list = HomeNewRecommendBean.MultiListBean.getLists(VpnManager.limit(recommend.auxiliaryToolList, 9));
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    public RecommendAssistToolsHolder setCallback(RecommendCallback callback) {
        this.callback = callback;
        return this;
    }
}
