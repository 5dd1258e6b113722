/*
 * Game list for one tag, in one of two modes chosen by presenter.isShowOnly(). In show-only mode
 * it adds a header with a tag icon and a description, loads the first game's banner into the icon,
 * fills the header from the selected tag, and lets scrolling update the toolbar. Otherwise it adds
 * an empty header and uses a different menu. icon and headerDescView are set only in show-only
 * mode: onItemsReady and onTagSelected check the mode before touching them, and getValue reaches
 * the scroll helper only from show-only scroll handling.
 */
package game.tag.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.listener.ValueSupplier;
import app.ui.fragment.game.GameInfoAndTagFragment;
import app.emoji.ToolbarScrollHelper;
import app.speed.tag.GameTagFragment;
import app.ui.tag.GameTagListener;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.widget.game.GameTagDetailIcon;
import cn.jaldenex.widget.recycler.CustomRecyclerView;
import cn.jaldenex.widget.text.GameTagDetailHeaderDescView;

import app.util.ViewUtils;

import java.util.List;

public class GameTagDetailFragment extends GameInfoAndTagFragment<GameTagFragment> implements GameTagListener, ValueSupplier {
    public GameTagDetailIcon icon;
    public GameTagDetailHeaderDescView headerDescView;
    @Override
    public @MenuRes
    int getMenuRes() {
        // Show-only mode uses the header variant of the menu.
        return presenter.isShowOnly() ? R.menu.menu_game_tag_detail_header : R.menu.menu_game_tag_detail;
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        if (presenter.isShowOnly()) {
            // The header is inflated once, and the icon and description fields are taken from it
            // before it is attached.
            View headerView = ViewUtils.inflateView(activity, R.layout.layout_game_tag_detail_header);
            icon = headerView.findViewById(R.id.layout_game_tag_detail_icon);
            headerDescView = headerView.findViewById(R.id.layout_game_tag_detail_desc);
            recyclerView.addHeaderView(headerView);
        } else {
            // Zero-sized placeholder header
            View headerView = new View(activity);
            headerView.setLayoutParams(new ViewGroup.LayoutParams(0,0));
            recyclerView.addHeaderView(headerView);
        }
        recyclerView.setDecorationOffsetDp(0.0F);
        recyclerView.setDividerEnabled(false);
    }

    @Override
    public void onItemsReady(List<GameInfoAndTagBean> list) {
        super.onItemsReady(list);
        // An empty list leaves the icon unchanged; otherwise the first game's banner is loaded.
        if (presenter.isShowOnly() && !list.isEmpty()) {
            icon.loadImage(list.get(0).game.banner);
        }
    }

    @Override
    public int getValue() {
        // Value given to ToolbarScrollHelper through ValueSupplier: icon height minus toolbar
        // height, so a 600 px icon under a 150 px toolbar gives 450.
        return icon.getHeight() - toolbar.getHeight();
    }

    @Override
    public void onListScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onListScrolled(recyclerView, dx, dy);
        if (presenter.isShowOnly()) {
            // Each scroll in show-only mode passes the layout manager, this supplier and tagName
            // to the helper.
            ToolbarScrollHelper.updateOnScroll(toolbar, layoutManager, this, tagName);
        }
    }

    public String tagName;
    @Override
    public void onTagSelected(GameTagInfo tag) {
        // A null tag is ignored, and so is any tag outside show-only mode, where the header views
        // were never created.
        if(tag != null && presenter.isShowOnly()) {
            icon.setTagInfo(tag);
            headerDescView.setTagInfo(tag);
        }
    }

    @NonNull
    @Override
    public String getPageName() {
        return "GameTagDetailFragment";
    }
}
