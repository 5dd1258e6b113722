/*
 * Shows one home recommendation section as a title bar above a horizontal row of tool entries. The
 * constructor attaches an AssistPlugProvider and a horizontal LinearLayoutManager to the inner
 * list once. bind then sets the title, wires the title tap to the optional GenericItemListener,
 * and loads the section's auxiliaryToolList into that adapter.
 */
package app.home.holder.item;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.home.fragment.HomePagerFragment;
import app.image.MotionUtils;
import app.ui.base.BaseViewHolder2;
import app.ui.home.adapter.AssistPlugProvider;
import app.main.listener.item.GenericItemListener;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.RecommendItemTypeBean;
import cn.jaldenex.bean.home.HomeNewRecommendBean;
import cn.jaldenex.widget.home.HomeRecommendTypeTitleBar;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import java.util.List;

import ken.android.view.FindView;

public class AuxiliaryToolViewHolder extends BaseViewHolder2<RecommendItemTypeBean<HomeNewRecommendBean>> {
    @FindView(R.id.bA)
    public HomeRecommendTypeTitleBar titleBar;
    @FindView(R.id.aA)
    public CustomRecyclerView recyclerView;

    public AssistPlugProvider toolAdapter;
    /**
     * Null until setItemListener is called. While it is null, title taps do nothing.
     */
    public GenericItemListener itemListener;

    /**
     * Runs once per holder, so the adapter and layout manager outlive every bind, and bind only
     * swaps items. recyclerView is used right after super returns, so it must already be bound by
     * then.
     */
    public AuxiliaryToolViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        toolAdapter = new AssistPlugProvider();
        recyclerView.setAdapter(toolAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false));
    }

    public static GenericItemListener getListener(AuxiliaryToolViewHolder holder) {
        return holder.itemListener;
    }

    @Override
    public void bind(RecommendItemTypeBean<HomeNewRecommendBean> bean, int position) {
        super.bind(bean, position);
        final HomeNewRecommendBean recommend = bean.t;
        titleBar.setTitle(recommend.name);
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at tap time, so a setItemListener call made after bind
                // still takes effect.
                if (getListener(AuxiliaryToolViewHolder.this) != null) {
                    getListener(AuxiliaryToolViewHolder.this).onGenericItem(HomePagerFragment.TYPE_VIDEO, recommend.foreignId);
                }
            }
        });

        // takeFirst gets auxiliaryToolList and 9, MultiListBean.getLists transforms that result,
        // and the adapter receives only the transformed list.
        List list = MotionUtils.takeFirst(recommend.auxiliaryToolList, 9);
        list = HomeNewRecommendBean.MultiListBean.getLists(list);
        toolAdapter.setItems(list);
        toolAdapter.notifyDataSetChanged();
    }

    public AuxiliaryToolViewHolder setItemListener(GenericItemListener itemListener) {
        this.itemListener = itemListener;
        return this;
    }
}
