/*
 * Two-tab archive pager. It hosts a recommended archive list at index TAB_LEFT and a second
 * archive list at index TAB_RIGHT, and initPager adds both without a title. A click on either tab
 * goes through selectTab and then setCurrentPage. onTabChanged restyles both tab views so that the
 * selected one gets the active drawable and color. isFirstTab, required by PageArchiveCallback,
 * reads the presenter's current index.
 */
package app.ui.archive3;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.lib.application.LibApplication;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.archive.presenter.ArchiveListScreen;
import app.ui.page.TabPagerFragment;
import app.common.view.item.PageArchiveCallback;

public class ArchiveHomePagerFragment extends TabPagerFragment<ArchiveListScreen> implements PageArchiveCallback {
    /**
     * TAB_LEFT and TAB_RIGHT equal the order in which initPager adds fragments, so reordering
     * those calls changes which page each tab opens.
     */
    public static final int TAB_LEFT = 0;
    public static final int TAB_RIGHT = 1;
    @FindView(R.id.Gb)
    public TextView leftTab;
    @FindView(R.id.Fb)
    public TextView rightTab;

    /**
     * Holds leftTab at index 0 and rightTab at index 1, and is filled only in
     * onContentViewCreated; until then both slots are null.
     */
    public TextView[] tabViews = new TextView[2];

    @Override
    public String getPageName() {
        return "ArchiveHomePagerFragment";
    }

    @Override
    public boolean isFirstTab() {
        return mPresenter.getCurrentIndex() == TAB_LEFT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.g2;
    }

    @Override
    public void initPager() {
        // The first fragment added becomes page 0 (TAB_LEFT), and the second becomes page 1
        // (TAB_RIGHT).
        ArchiveRecommendListFragment recommendFragment = new ArchiveRecommendListFragment();
        recommendFragment.setHasTitle(false);
        mPresenter.addFragment(recommendFragment);

        ArchiveHomeMineFragment mineFragment = new ArchiveHomeMineFragment();
        mineFragment.setHasTitle(false);
        mPresenter.addFragment(mineFragment);
    }

    @Override
    public void onTabChanged(int position) {
        super.onTabChanged(position);
        // Only TAB_LEFT is tested, so any other position styles the right tab as the selected one.
        if(position == TAB_LEFT){
            leftTab.setBackgroundResource(R.drawable.y2);
            leftTab.setTextColor(LibApplication.instance.getResources().getColorStateList(R.color.X1));

            rightTab.setBackgroundResource(R.drawable.B2);
            rightTab.setTextColor(LibApplication.instance.getResources().getColorStateList(R.color.W1));
        }else {
            leftTab.setBackgroundResource(R.drawable.z2);
            leftTab.setTextColor(LibApplication.instance.getResources().getColorStateList(R.color.W1));

            rightTab.setBackgroundResource(R.drawable.A2);
            rightTab.setTextColor(LibApplication.instance.getResources().getColorStateList(R.color.X1));
        }
    }

    @ViewClick(R.id.Fb)
    public void onRightTabClick(View v){
        // setCurrentPage runs only when selectTab returns true for the right tab.
        if (selectTab(TAB_RIGHT)) {
            setCurrentPage(TAB_RIGHT);
        }
    }

    @ViewClick(R.id.Gb)
    public void onLeftTabClick(View v){
        if (selectTab(TAB_LEFT)) {
            setCurrentPage(TAB_LEFT);
        }
    }

    @Override
    public void onContentViewCreated(View root) {
        super.onContentViewCreated(root);
        // The tab fields are copied in left-then-right order so that array indexes match TAB_LEFT
        // and TAB_RIGHT.
        tabViews[0] = leftTab;
        tabViews[1] = rightTab;
    }
}
