/*
 * Lists ApkInfoBean rows that InstalledApkListLoader loads and ApkInfoItemFactory displays. The
 * fragment registers itself with DownloadListenerManager in onViewInitialized and unregisters in
 * onDestroy. Between those two calls, a sync or an uninstall callback reloads the whole list
 * through the presenter.
 */
package app.speed.list;

import android.view.View;

import app.image.DownloadListenerManager;
import app.speed.page.InstalledApkListLoader;
import app.ui.adapter2.ApkInfoItemFactory;
import app.ui.base.ListPageAdapter;
import app.ui.page.LinearListFragment;
import app.ui.speed.ApkInfoCallback;

import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

/**
 * 安装游戏列表
 */
public class GameSpeedTellUsFragment extends LinearListFragment<InstalledApkListLoader, ApkInfoBean> implements ApkInfoCallback {

    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        // The offset is set after the base configuration, so the base call cannot overwrite the
        // zero value.
        this.recyclerView.setDecorationOffsetDp(0.0f);
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        toolbar.reset();
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        DownloadListenerManager.getInstance().addListener(this);
    }

    @Override
    public ListPageAdapter<ApkInfoBean> createAdapter() {
        return new ApkInfoItemFactory();
    }

    @Override
    public String getPageName() {
        return "GameSpeedTellUsFragment";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadListenerManager.getInstance().removeListener(this);
    }

    @Override
    public void onSynced(String packageName) {
        // The package name is ignored; each sync reloads the full list, as uninstallApp does.
        loadPresenterData();
    }

    @Override
    public void uninstallApp(String packageName) {
        loadPresenterData();
    }
}
