/*
 * Personal-centre archive list with its own title layout, R.layout.implements__2, the mine-list
 * adapter, and a list background colour applied on top of the shared list setup.
 */
package cn.jaldenex.fragment.archive;

import box.core.presenter.archive.ArchiveMineListPresenter;

import cn.jaldenex.R;
import cn.jaldenex.adapter.archive.ArchiveMineListAdapter;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

/**
 * 个人中心游戏存档列表
 */
public class ArchiveMineListFragment extends ArchiveListFragment<ArchiveMineListPresenter> {

    @Override
    public int getTitleLayoutId() {
        return R.layout.implements__2;
    }

    @Override
    public BaseViewAdapter<ArchiveListItem> createAdapter() {
        return new ArchiveMineListAdapter().setFragment(this);
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);
        // Runs after super, so the base list setup happens first and this background is added
        // afterwards.
        recyclerView.setBackgroundResource(R.color.m0);
    }

    @Override
    public String getFragmentName() {
        return "ArchiveMineListFragment";
    }
}
