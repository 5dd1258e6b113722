/*
 * Ranking list that moves the top three items of each refresh into a header layout and shows the
 * rest in a three-column horizontal grid. onRecyclerViewCreated inflates and attaches the header,
 * which onPreRefresh then fills, so the header must exist before the first refresh.
 */
package cn.jaldenex.fragment.game;

import android.view.View;

import util.ui.helper.ViewInflater;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.GameItemHorizontalAdapter;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.game.ranking.HomeRankingHeaderLayout;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import java.util.List;

import app.core.presenter.rank.RankPresenter;

public class GameRankItemFragment extends GameListFragment<RankPresenter> {

    public HomeRankingHeaderLayout headerLayout;

    @Override
    public void updateEmptyState() {
        // getEmptyText returns an empty string, so with no items the empty state shows no message.
        int count = presenter.getItemCount();
        if (count > 0) {
            showContent();
        } else {
            CharSequence emptyMessage = getEmptyText();
            showEmptyState(emptyMessage);
        }
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);
        View header = ViewInflater.inflate(activity, R.layout.U4);
        headerLayout = (HomeRankingHeaderLayout) header;
        recyclerView.addHeaderView(header);
        recyclerView.setAutoHide(false);
        recyclerView.setHeaderAlpha(0);
    }

    /**
     * 前三名放到头部
     */
    @Override
    public void onPreRefresh(List<GameInfoAndTagBean> items) {
        // size is read before any removal, so the loop runs min(size, 3) times, each time moving
        // index 0 into header slot i. Example: 5 items put the first three into slots 0, 1 and 2
        // and leave two in the list, while 2 items fill slots 0 and 1 and leave the list empty.
        int size = items.size();
        int count = 3;
        for (int i = 0; i < Math.min(size, count); i++) {
            headerLayout.setRankItem(items.remove(0), i);
        }
    }

    @Override
    public BaseViewAdapter<GameInfoAndTagBean> createAdapter() {
        // The cast holds because the base createAdapter always builds a GameItemHorizontalAdapter.
        GameItemHorizontalAdapter adapter = (GameItemHorizontalAdapter) super.createAdapter();
        adapter.setPlaceholder(R.drawable.bn);
        return adapter;
    }

    @Override
    public CharSequence getEmptyText() {
        return "";
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.aG;
    }

    @Override
    public int getColumnCount() {
        return 3;
    }

    @Override
    public boolean isHorizontal() {
        return true;
    }

    @Override
    public String getFragmentName() {
        return "GameRankItemFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.Pa;
    }
}
