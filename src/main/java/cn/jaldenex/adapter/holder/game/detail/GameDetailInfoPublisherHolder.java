/*
 * Fills a horizontal game list with the publisher's games and opens the publisher page when the
 * header is tapped. The list container comes from getContainerId.
 */
package cn.jaldenex.adapter.holder.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;

import java.util.List;

import ken.android.view.ViewClick;

/**
 * 游戏详情发行商
 */

public class GameDetailInfoPublisherHolder extends GameDetailInfoGameListHolder {
    public GameDetailInfoPublisherHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(GameDetailItemBean bean, int position) {
        // The list is replaced on every bind, so a recycled holder shows only the current item's
        // publisher games.
        List<GameInfoAndTagBean> beanList = bean.mPublisherList;
        horizontalFragment.setData(beanList);
    }

    @ViewClick(2131297072)
    public void onPublisherClick() {
        // Nothing happens when no host is set.
        if (host != null) {
            host.openPublisher();
        }
    }

    @Override
    public int getContainerId() {
        return R.id.game_detail_info_publisher_list;
    }
}
