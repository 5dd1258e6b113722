/*
 * Second tab of the archive home pager. It shows an archive list that uses the presenter type
 * app.archive.presenter.ArchiveListFragment and the ArchivePageAdapter. Whatever empty text the
 * list reports, it is replaced with one fixed string resource.
 */
package app.ui.archive3;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.lib.application.LibApplication;

import emoji.app.adapter.archive.ArchivePageAdapter;
import app.ui.base.ListPageAdapter;

public class ArchiveHomeMineFragment extends ArchiveListFragment<app.archive.presenter.ArchiveListFragment>{

    @Override
    public String getPageName() {
        return "ArchiveHomeMineFragment";
    }

    @Override
    public int getRefreshViewId() {
        return R.id.xv;
    }

    @Override
    public ListPageAdapter<ArchiveListItem> createAdapter() {
        return new ArchivePageAdapter().setHeader(this);
    }

    @Override
    public void showEmptyMessage(CharSequence emptyText) {
        // The emptyText argument is ignored, so every empty state on this page shows the T0
        // string.
        super.showEmptyMessage(LibApplication.instance.getString(R.string.T0));
    }
}
