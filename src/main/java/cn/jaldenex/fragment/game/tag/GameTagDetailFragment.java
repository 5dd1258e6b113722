/*
 * Shows the game list for one tag, in two forms chosen by presenter.isBannerStyle(). The banner
 * form inflates a header holding the tag icon and description, fills them from tag info and the
 * first game's banner, and fades the toolbar on scroll. The other form adds a zero-size
 * placeholder header and skips those updates. icon and headerDescView are only assigned in the
 * banner form, so each use is guarded by that check.
 */
package cn.jaldenex.fragment.game.tag;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import support.util.view.ViewInflater;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.fragment.game.GameListFragment;
import cn.jaldenex.widget.game.GameTagDetailIcon;
import cn.jaldenex.widget.recycler.CustomRecyclerView;
import cn.jaldenex.widget.text.GameTagDetailHeaderDescView;

import java.util.List;

import app.mvp.helper.Analytics.ToolbarAlphaHelper;
import app.mvp.presenter.game.tag.GameTagDetailPresenter;
import app.mvp.callback.ScrollRangeProvider;

/**
 * 描述 游戏列表
 */
public class GameTagDetailFragment extends GameListFragment<GameTagDetailPresenter> implements app.mvp.view.game.tag.GameTagDetailView, ScrollRangeProvider {

    @Override
    public String getFragmentName() {
        return "GameTagDetailFragment";
    }

    public String tagId;
    public GameTagDetailIcon icon;
    public GameTagDetailHeaderDescView headerDescView;

    @Override
    public int getMenuResId() {
        // The menu resource differs between banner and plain style.
        return presenter.isBannerStyle() ? R.menu.package__2 : R.menu.finally__2;
    }

    @Override
    public int getScrollRange() {
        // Scroll range is the icon height minus the toolbar height, for example 600 px minus 150
        // px gives 450 px. It relies on icon, which exists only in banner style.
        return icon.getHeight() - toolbar.getHeight();
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);
        if (presenter.isBannerStyle()) {
            View headerView = ViewInflater.inflate(activity, R.layout.H5);
            icon = (GameTagDetailIcon) headerView.findViewById(R.id.Qm);
            headerDescView = (GameTagDetailHeaderDescView) headerView.findViewById(R.id.Pm);
            recyclerView.addHeaderView(headerView);
        } else {
            // In plain style a 0 by 0 view is added as the header, so it takes up no space.
            View headerView = new View(activity);
            headerView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
            recyclerView.addHeaderView(headerView);
        }
        recyclerView.setDividerHeight(0.0F);
        // No footer view is shown below the game list.
        recyclerView.setFooterEnabled(false);
    }

    @Override
    public void onTagInfoLoaded(GameTagInfo tagInfo) {
        // Nothing is shown when the tag info is missing or when there is no banner header to fill.
        if (tagInfo == null || !presenter.isBannerStyle()) {
            return;
        }
        icon.setTagInfo(tagInfo);
        headerDescView.setTagInfo(tagInfo);
    }

    @Override
    public void onPreRefresh(List<GameInfoAndTagBean> beans) {
        super.onPreRefresh(beans);
        if (!presenter.isBannerStyle() || beans.isEmpty()) {
            return;
        }
        // The header banner comes from the first game in the refreshed list; an empty list leaves
        // the banner unchanged.
        GameInfoAndTagBean tagBean = beans.get(0);
        icon.setBanner(tagBean.game.banner);
    }

    @Override
    public void onRecyclerScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onRecyclerScrolled(recyclerView, dx, dy);
        if (presenter.isBannerStyle()) {
            // Toolbar alpha follows scrollOffset, with this fragment supplying the scroll range
            // through getScrollRange.
            ToolbarAlphaHelper.onScroll(toolbar, scrollOffset, this, tagId);
        }
    }
}
