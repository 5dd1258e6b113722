/*
 * Archive centre with two pages, recommended archives and the user's own, shown in a view pager.
 * initPages creates one list fragment per page and adds them to the presenter in tab order, so
 * page index 0 is recommended and 1 is mine, matching RECOMMEND_TAB and MINE_TAB. Each TextView
 * tab calls setCurrentPage when clicked. onPageChanged swaps the two tabs' backgrounds and text
 * colours so the selected one stands out.
 */
package cn.jaldenex.fragment.archive;

import android.view.View;
import android.widget.TextView;

import box.core.presenter.archive.ArchiveHomePagerPresenter;
import box.core.presenter.archive.ArchiveMinePresenter;
import box.core.presenter.archive.ArchiveRecommendPresenter;

import cn.jaldenex.R;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.base.ViewPagerFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.model.archive.ArchiveHomePagerModel;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

/**
 * 存档中心
 */
public class ArchiveHomePagerFragment extends ViewPagerFragment<ArchiveHomePagerPresenter> implements ArchiveHomePagerModel {

    public static final int RECOMMEND_TAB = 0;
    public static final int MINE_TAB = 1;

    @FindView(R.id.da)
    public TextView recommendTab;

    @FindView(R.id.ca)
    public TextView mineTab;

    /**
     * Filled in initView in the same order as the page indices; it holds nulls until then.
     */
    public TextView[] tabViews = new TextView[2];

    @ViewClick(2131296866)
    public void onMineTabClick(View view) {
        setCurrentPage(MINE_TAB);
    }

    @ViewClick(2131296867)
    public void onRecommendTabClick(View view) {
        setCurrentPage(RECOMMEND_TAB);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        tabViews[0] = recommendTab;
        tabViews[1] = mineTab;
    }

    @Override
    public boolean isPagerVisible() {
        // Reports the pager as visible only while the recommend page is current; on the mine page
        // this returns false.
        return presenter.getCurrentPage() == RECOMMEND_TAB;
    }

    @Override
    public void initPages() {
        // The order of the two addFragment calls fixes the page indices that the tab constants
        // refer to.
        BaseFragment<ArchiveRecommendPresenter> fragment = new ArchiveRecommendListFragment();
        fragment.setStandalone(false);
        presenter.addFragment(fragment);

        BaseFragment<ArchiveMinePresenter> mineFragment = new ArchiveHomeMineFragment();
        mineFragment.setStandalone(false);
        presenter.addFragment(mineFragment);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.o1;
    }

    @Override
    public void onPageChanged(int position) {
        super.onPageChanged(position);

        // Any position other than 0 gets the mine-tab styling, so the else branch is what index 1
        // takes.
        if (position == RECOMMEND_TAB) {
            recommendTab.setBackgroundResource(R.drawable.R1);
            recommendTab.setTextColor(LibApplication.instance.getResources().getColorStateList(R.color.E1));
            mineTab.setBackgroundResource(R.drawable.U1);
            mineTab.setTextColor(LibApplication.instance.getResources().getColorStateList(R.color.D1));
        } else {
            recommendTab.setBackgroundResource(R.drawable.S1);
            recommendTab.setTextColor(LibApplication.instance.getResources().getColorStateList(R.color.D1));
            mineTab.setBackgroundResource(R.drawable.T1);
            mineTab.setTextColor(LibApplication.instance.getResources().getColorStateList(R.color.E1));
        }
    }

    @Override
    public String getFragmentName() {
        return "ArchiveHomePagerFragment";
    }
}
