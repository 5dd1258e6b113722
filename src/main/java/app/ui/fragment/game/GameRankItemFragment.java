/*
 * Shows a ranking list whose first three entries are moved out of the list into a podium header,
 * with the rest shown below as normal rows. configureRecyclerView creates and attaches the header,
 * and onItemsReady fills it each time data arrives. The empty-or-content choice then rests on the
 * presenter's count rather than on what is left in the list.
 */
package app.ui.fragment.game;

import app.ui.adapter2.GameInfoTagItem;
import app.ui.base.ListPageAdapter;
import app.archive.icon.HomeItemLoader;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.game.ranking.HomeRankingHeaderLayout;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import app.util.ViewUtils;

import java.util.List;

public class GameRankItemFragment extends GameInfoAndTagFragment<HomeItemLoader> {

    public HomeRankingHeaderLayout rankingHeader;

    @Override
    public void showEmptyOrContent() {
        // The presenter's total count decides this because onItemsReady removes the top three from
        // the list. A list of only three entries still shows as content.
        if (presenter.getTotalCount() > 0) {
            showContent();
        } else {
            showEmptyMessage(getEmptyText());
        }
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        // The header must exist before onItemsReady runs, because onItemsReady binds into it.
        rankingHeader = (HomeRankingHeaderLayout) ViewUtils.inflateView(activity, R.layout.M5);
        recyclerView.addHeaderView(rankingHeader);
        recyclerView.setDividerEnabled(false);
        recyclerView.setDecorationOffsetDp(0.0F);
    }

    @Override
    public void onItemsReady(List<GameInfoAndTagBean> dataList) {
        // 前三项放到排行榜头部展示
        int headerSize = Math.min(dataList.size(), 3);
        if (headerSize >= 1) {
            GameInfoAndTagBean firstBean = dataList.remove(0);
            rankingHeader.bindItem(firstBean, 0);
        }
        if (headerSize >= 2) {
            GameInfoAndTagBean secondBean = dataList.remove(0);
            rankingHeader.bindItem(secondBean, 1);
        }
        if (headerSize >= 3) {
            GameInfoAndTagBean thirdBean = dataList.remove(0);
            rankingHeader.bindItem(thirdBean, 2);
        }
    }

    @Override
    public ListPageAdapter<GameInfoAndTagBean> createAdapter() {
        // The cast holds because the superclass createAdapter builds a GameInfoTagItem.
        GameInfoTagItem infoTagItem = (GameInfoTagItem) super.createAdapter();
        infoTagItem.setDefaultIcon(R.drawable.Yk);
        return infoTagItem;
    }

    @Override
    public int getRefreshViewId() {
        return R.id.xv;
    }

    @Override
    public CharSequence getEmptyText() {
        return "";
    }

    @Override
    public int getSpanCount() {
        return 3;
    }

    @Override
    public boolean isHeaderVisible() {
        // The base adapter passes this value to setShowName, so the ranking rows show names where
        // the other lists do not.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.m8;
    }

    @Override
    public String getPageName() {
        return "GameRankItemFragment";
    }
}
