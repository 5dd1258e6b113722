/*
 * Recommended archive list backed by ArchiveListPresenter, using the base adapter and list setup.
 * It differs from the base only in the page name and the refresh view id.
 */
package app.ui.archive3;

import cn.jaldenex.R;

import app.archive.presenter.ArchiveListPresenter;

public class ArchiveRecommendListFragment extends ArchiveListFragment<ArchiveListPresenter> {

    @Override
    public String getPageName() {
        return "ArchiveRecommendListFragment";
    }

    @Override
    public int getRefreshViewId() {
        return R.id.xv;
    }
}
