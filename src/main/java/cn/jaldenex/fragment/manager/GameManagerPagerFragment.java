/*
 * Hosts the app-manager tab pager with three pages in a fixed order: updates, downloads, then
 * uninstall. Which page is shown comes from presenterRefresh. It picks the downloads page when the
 * screen was opened with the "data" flag, or when ConnectionChecker reports a count above zero.
 * Otherwise it shows the updates page if UpdateTaskManager has pending work, and the downloads
 * page if not. New intents arriving through updateArguments re-run that choice.
 */
package cn.jaldenex.fragment.manager;

import android.content.Intent;
import android.os.Bundle;

import cn.jaldenex.R;
import cn.jaldenex.application.AmApplication;
import cn.jaldenex.fragment.base.ViewPagerFragment;
import cn.jaldenex.model.manager.GameManagerPagerModel;

import core.app.helper.speed.SpeedStateManager;
import core.app.helper.update.UpdateTaskManager;
import core.app.presenter.manager.PagerItem;
import core.app.service.connection.ConnectionChecker;

public class GameManagerPagerFragment extends ViewPagerFragment<PagerItem> implements GameManagerPagerModel {

    /**
     * The page indexes match the order of the addPage calls in initPages.
     */
    public static final int PAGE_FIRST = 0;
    public static final int PAGE_SECOND = 1;
    public static final int PAGE_THIRD = 2;

    public boolean fromData = false;

    @Override
    public int getLayoutRes() {
        return R.layout.U3;
    }

    @Override
    public void updateArguments(Intent intent) {
        // New arguments re-run the page choice, so reopening the screen can switch tabs.
        super.updateArguments(intent);
        presenterRefresh();
    }

    @Override
    public void initPages() {
        titleArrayId = R.array.catch__3;
        GameAppUpdateFragment updateFragment = new GameAppUpdateFragment();
        Bundle updateBundle = new Bundle();
        // Each child page gets has_title false because the pager supplies the titles from
        // titleArrayId.
        updateBundle.putBoolean("has_title", false);
        updateFragment.setArguments(updateBundle);

        pageHelper.addPage(updateFragment);
        GameDownloadFragment downloadFragment = new GameDownloadFragment();
        Bundle downBundle = new Bundle();
        downBundle.putBoolean("has_title", false);
        downloadFragment.setArguments(downBundle);
        pageHelper.addPage(downloadFragment);

        GameAppUnInstallFragment unInstallFragment = new GameAppUnInstallFragment();
        Bundle unBundle = new Bundle();
        unBundle.putBoolean("has_title", false);
        unInstallFragment.setArguments(unBundle);
        pageHelper.addPage(unInstallFragment);

        SpeedStateManager.getInstance().attach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmApplication.instance.register(this);
        // This needs arguments to be set on the fragment. A missing "data" key reads as false.
        fromData = getArguments().getBoolean("data");
    }


    /**
     * Forces the downloads page and calls the base refresh directly, skipping the count-based
     * choice made in this class's presenterRefresh.
     */
    public void showDefaultPage() {
        pageHelper.showPage(PAGE_SECOND);
        super.presenterRefresh();
    }

    @Override
    public void presenterRefresh() {
        if(fromData){
            pageHelper.showPage(PAGE_SECOND);
        }else {
            // Example: with a ConnectionChecker count of 0 and an UpdateTaskManager count of 3,
            // the updates page (index 0) is shown. With both counts at 0, the downloads page is
            // shown.
            if (ConnectionChecker.getInstance().getCount() > 0) {
                pageHelper.showPage(PAGE_SECOND);
            } else if (UpdateTaskManager.getInstance().getCount() > 0) {
                pageHelper.showPage(PAGE_FIRST);
            } else {
                pageHelper.showPage(PAGE_SECOND);
            }
        }
        super.presenterRefresh();
    }

    @Override
    public String getFragmentName() {
        return "GameManagerPagerFragment";
    }
}
