/*
 * Archive list page backed by the LocalArchiveList presenter. It reuses the base list setup but
 * brings its own toolbar layout. It also paints the list background with color D0 and uses
 * ArchivePageAdapter instead of the base adapter.
 */
package app.ui.archive3;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import app.archive.presenter.LocalArchiveList;
import emoji.app.adapter.archive.ArchivePageAdapter;
import app.ui.base.ListPageAdapter;

public class ArchiveMineListFragment extends ArchiveListFragment<LocalArchiveList> {

    @Override
    public String getPageName() {
        return "ArchiveMineListFragment";
    }

    /**
     * The page keeps the list layout and brings its own title bar.
     */
    @Override
    public int getToolbarLayoutRes() {
        return R.layout.implements__2;
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        // Set after super so that the background is applied on top of the base divider and offset
        // configuration.
        recyclerView.setBackgroundResource(R.color.D0);
    }

    @Override
    public ListPageAdapter<ArchiveListItem> createAdapter() {
        return new ArchivePageAdapter().setHeader(this);
    }
}
