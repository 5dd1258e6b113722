/*
 * Recommended-archive page of the archive centre. It only adds the refresh layout id R.id.aG and a
 * fragment name to the shared archive list.
 */
package cn.jaldenex.fragment.archive;

import box.core.presenter.archive.ArchiveRecommendPresenter;

import cn.jaldenex.R;

public class ArchiveRecommendListFragment extends ArchiveListFragment<ArchiveRecommendPresenter>{

    @Override
    public int getRefreshLayoutId() {
        return R.id.aG;
    }

    @Override
    public String getFragmentName() {
        return "ArchiveRecommendListFragment";
    }
}
