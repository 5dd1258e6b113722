/*
 * Shared base for the archive list pages: a linear list of ArchiveListItem. An item event asks the
 * presenter to load either a group or a single archive for the item's game package, depending on
 * the view type. Subclasses supply the presenter type and page name and may replace the default
 * ArchiveListAdapter. dispatchArchiveAction is how a pager forwards an action to the presenter of
 * its current list page.
 */
package app.ui.archive3;

import android.view.View;

import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import app.archive.cache.DownloadInfo;
import app.archive.presenter.ArchiveListBase2;
import app.ui.archive2.ArchiveListAdapter;
import app.ui.base.ListPageAdapter;
import app.ui.page.LinearListFragment;
import app.common.view.item.ArchiveListCallback;

public abstract class ArchiveListFragment<IPresenter extends ArchiveListBase2> extends LinearListFragment<IPresenter, ArchiveListItem> implements ArchiveListCallback {
    @Override
    public void onEvent(View view, int position, ArchiveListItem data) {
        super.onEvent(view, position, data);
        // View type 0 loads the group and type 3 loads a single archive; all other types get only
        // the super handling. For these two types, data.gameInfo.game must be non-null.
        if (data.getViewType() == 0) {
            mPresenter.loadGroupArchive(data.gameInfo.game.packageName);
        } else if (3 == data.getViewType()) {
            mPresenter.loadSingleArchive(data.gameInfo.game.packageName);
        }
    }

    /**
     * The first argument is passed through unchanged;
     * GameDetailArchivePagerFragment.requestArchive supplies its actionType here.
     */
    public void dispatchArchiveAction(int position, DownloadInfo archiveParams, GameDetailBean gameDetail) {
        mPresenter.showActionDialog(position, archiveParams, gameDetail);
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        // Divider and decoration offset are removed so that items sit flush against each other.
        recyclerView.setDividerDrawable(null);
        recyclerView.setDecorationOffsetDp(0.0f);
    }

    @Override
    public ListPageAdapter<ArchiveListItem> createAdapter() {
        return new ArchiveListAdapter().setHeader(this);
    }
}
