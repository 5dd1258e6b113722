/*
 * Personal-centre list of the user's own game archives. It reuses ArchiveListFragment with
 * ArchiveMinePresenter and the mine-list adapter bound back to this fragment.
 */
package cn.jaldenex.fragment.archive;

import box.core.presenter.archive.ArchiveMinePresenter;

import cn.jaldenex.R;
import cn.jaldenex.adapter.archive.ArchiveMineListAdapter;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

/**
 * 个人中心游戏存档列表
 */
public class ArchiveHomeMineFragment extends ArchiveListFragment<ArchiveMinePresenter> {

    @Override
    public void showEmptyState(CharSequence msg) {
        // The message passed in is ignored; the empty state always shows the fixed string
        // R.string.g.
        super.showEmptyState(LibApplication.instance.getString(R.string.g));
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.aG;
    }

    @Override
    public BaseViewAdapter<ArchiveListItem> createAdapter() {
        return new ArchiveMineListAdapter().setFragment(this);
    }

    @Override
    public String getFragmentName() {
        return "ArchiveHomeMineFragment";
    }
}
