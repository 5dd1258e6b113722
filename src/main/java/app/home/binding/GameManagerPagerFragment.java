/*
 * Tab pager that builds three list pages in initPager: GameAppUpdateFragment, GameDownloadFragment
 * and GameAppUninstallFragment, each created with has_title false. loadPresenterData picks the
 * starting tab before loading. applyIntentArguments reruns that choice when new intent arguments
 * arrive. The hasData flag is read from the arguments bundle in onCreate.
 */
package app.home.binding;

import android.content.Intent;
import android.os.Bundle;

import app.download.speed.action.DownloadManager;
import app.pay.huawei.DownloadIcpHelper;
import app.emoji.GameUpdateManager;
import case_.try_.throws_.mine.DownloadContainerPage;
import app.ui.page.TabPagerFragment;
import app.core.view.system.SystemTabPage;

import cn.jaldenex.R;
import cn.jaldenex.application.AmApplication;

public class GameManagerPagerFragment extends TabPagerFragment<DownloadContainerPage> implements SystemTabPage {

    public static final int TAB_ALL = 0;
    public static final int TAB_UPDATE = 1;
    public static final int TAB_INSTALLED = 2;

    public boolean hasData;

    @Override
    public int getLayoutId() {
        return R.layout.M4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmApplication.instance.setTaskRecord(this);
        // getArguments() must be non-null here, so the fragment has to be created with arguments;
        // a missing "data" key reads as false.
        hasData = getArguments().getBoolean("data");
    }

    @Override
    public void initPager() {
        tabTitleRes = R.array.catch__3;

        GameAppUpdateFragment updateFragment = new GameAppUpdateFragment();
        Bundle updateArg = new Bundle();
        updateArg.putBoolean("has_title", false);
        updateFragment.setArguments(updateArg);
        presenter.addFragment(updateFragment);

        GameDownloadFragment downloadFragment = new GameDownloadFragment();
        Bundle downloadArg = new Bundle();
        downloadArg.putBoolean("has_title", false);
        downloadFragment.setArguments(downloadArg);
        presenter.addFragment(downloadFragment);

        GameAppUninstallFragment uninstallFragment = new GameAppUninstallFragment();
        Bundle uninstallArg = new Bundle();
        uninstallArg.putBoolean("has_title", false);
        uninstallFragment.setArguments(uninstallArg);
        presenter.addFragment(uninstallFragment);
        DownloadIcpHelper.getInstance().startPendingDownload(activity);
    }

    public void onRefreshRequested() {
        // Unlike loadPresenterData here, this always selects TAB_UPDATE and then calls the
        // superclass load, skipping the tab choice.
        presenter.setCurrentIndex(TAB_UPDATE);
        super.loadPresenterData();
    }

    @Override
    public void loadPresenterData() {
        // Only one case selects TAB_ALL: hasData is false, the external count is 0 and at least
        // one game is upgradable. E.g. one external download and three upgradable games still give
        // TAB_UPDATE, because the external check comes first.
        if (hasData) {
            presenter.setCurrentIndex(TAB_UPDATE);
        } else if (DownloadManager.getInstance().getExternalCount() > 0) {
            presenter.setCurrentIndex(TAB_UPDATE);
        } else if (GameUpdateManager.getInstance().countUpgradable() > 0) {
            presenter.setCurrentIndex(TAB_ALL);
        } else {
            presenter.setCurrentIndex(TAB_UPDATE);
        }
        super.loadPresenterData();
    }

    @Override
    public void applyIntentArguments(Intent intent) {
        super.applyIntentArguments(intent);
        loadPresenterData();
    }

    @Override
    public String getPageName() {
        return "GameManagerPagerFragment";
    }
}
