/*
 * Renders one group of assist tools into three fixed slot views. Each slot is bound to the entry
 * at the same index and opens that plug when tapped. Entries after the third are not shown.
 */
package cn.jaldenex.adapter.holder.game.home.recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.bean.home.HomeNewRecommendBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalItemLayout;
import cn.jaldenex.widget.recycler.BaseHolder;

import java.util.List;

import ken.android.view.FindView;

import app.core.helper.router.ActionRouter;

public class RecommendAssistToolsItemHolder extends BaseHolder<HomeNewRecommendBean.MultiListBean<AssistPlugItemBean>> {

    @FindView(R.id.hE)
    public GameDownloadHorizontalItemLayout firstItem;
    @FindView(R.id.iE)
    public GameDownloadHorizontalItemLayout secondItem;
    @FindView(R.id.jE)
    public GameDownloadHorizontalItemLayout thirdItem;

    public RecommendAssistToolsItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(HomeNewRecommendBean.MultiListBean<AssistPlugItemBean> data, int position) {
        super.bind(data, position);
        // All three slots are hidden first, so a recycled row that held more entries keeps no
        // stale ones. For example, a group of two shows the first and second slots and leaves the
        // third hidden.
        firstItem.setVisibility(View.GONE);
        secondItem.setVisibility(View.GONE);
        thirdItem.setVisibility(View.GONE);
        List<AssistPlugItemBean> lists = data.lists;
        int size = lists.size();
        for (int i = 0; i < size; i++) {
            // final, so each slot's listener captures its own entry.
            final AssistPlugItemBean item = lists.get(i);
            // Indexes 3 and above match no branch and are skipped.
            if (i == 0) {
                firstItem.setVisibility(View.VISIBLE);
                firstItem.bindItem(item);
                firstItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openAssistPlug(item);
                    }
                });
            } else if (i == 1) {
                secondItem.setVisibility(View.VISIBLE);
                secondItem.bindItem(item);
                secondItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openAssistPlug(item);
                    }
                });
            } else if (i == 2) {
                thirdItem.setVisibility(View.VISIBLE);
                thirdItem.bindItem(item);
                thirdItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openAssistPlug(item);
                    }
                });
            }
        }
    }

    /**
     * 打开辅助插件
     */
    public void openAssistPlug(AssistPlugItemBean item) {
        // Both ids are passed as strings. The true, false and false flags are the same for every
        // tool opened from this section.
        ActionRouter.openPlug(getContext(), true,
                String.valueOf(item.id),
                String.valueOf(item.gameId),
                false, false);
    }
}
