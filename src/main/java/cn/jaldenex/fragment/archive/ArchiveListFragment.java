/*
 * Shared base for the archive list screens: a recycler list of ArchiveListItem rows backed by an
 * ArchiveListPresenter subtype. Row taps go to the presenter according to the row's view type.
 * loadArchive hands a load request straight to the presenter. The list is set up with no empty
 * view and no item spacing. Subclasses pick the presenter and may replace the adapter.
 */
package cn.jaldenex.fragment.archive;

import android.view.View;

import box.core.bean.archive.ArchiveFileBean;
import box.core.presenter.archive.ArchiveListPresenter;
import box.core.view.archive.ArchiveListView;

import cn.jaldenex.adapter.archive.ArchiveListAdapter;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

public abstract class ArchiveListFragment <IPresenter extends ArchiveListPresenter>
        extends RecycleFragment<IPresenter, ArchiveListItem>
        implements ArchiveListView {

    @Override
    public void onItemClick(View view, int position, ArchiveListItem data) {
        super.onItemClick(view, position, data);
        // View type 0 opens the game detail and type 3 opens that game's archive page, both looked
        // up by package name. Other types get only the base click handling.
        if (data.getViewType() == 0) {
            presenter.openGameDetail(data.gameInfo.game.packageName);
        } else if (3 == data.getViewType()) {
            presenter.openGameArchive(data.gameInfo.game.packageName);
        }
    }

    /**
     * The pager fragment calls this on the current page; type, request and game detail reach the
     * presenter unchanged.
     */
    public void loadArchive(int type, ArchiveFileBean archiveRequest, GameDetailBean gameDetail) {
        presenter.loadArchive(type, archiveRequest, gameDetail);
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);

        recyclerView.setEmptyView(null);
        recyclerView.setItemSpacing(0.0F);
    }

    @Override
    public BaseViewAdapter<ArchiveListItem> createAdapter() {
        return new ArchiveListAdapter().setFragment(this);
    }
}
