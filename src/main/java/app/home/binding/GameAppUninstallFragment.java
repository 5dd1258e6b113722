/*
 * Lists installed APK entries next to an alphabetic letter index. Scrolling selects the letter of
 * the first visible item, and choosing a letter jumps the list to the position ApkManager reports
 * for it, so the list and the index follow each other both ways. The page registers with
 * DownloadListenerManager when its view is initialised and removes itself in onDestroy. Sync and
 * uninstall callbacks both reload the list from the presenter.
 */
package app.home.binding;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ListPageAdapter;
import app.ui.list.manage.ApkInfoProvider;
import app.image.ApkManager;
import app.image.DownloadListenerManager;
import case_.try_.throws_.mine.ApkListPage;
import app.ui.page.LinearListFragment;
import app.core.view.system.SystemApkItem;

import cn.jaldenex.R;
import cn.jaldenex.bean.common.ApkInfoBean;
import cn.jaldenex.widget.recycler.CustomRecyclerView;
import cn.jaldenex.widget.text.CustomLetterView;

import ken.android.view.FindView;

public class GameAppUninstallFragment extends LinearListFragment<ApkListPage, ApkInfoBean>
        implements SystemApkItem {

    @FindView(R.id.sb)
    public CustomLetterView letterView;

    @Override
    public int getLayoutId() {
        return R.layout.b2;
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public ListPageAdapter<ApkInfoBean> createAdapter() {
        return new ApkInfoProvider();
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        recyclerView.setDecorationOffsetDp(0.0F);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        DownloadListenerManager.getInstance().addListener(this);
    }

    @Override
    public void onListScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onListScrolled(recyclerView, dx, dy);
        int position = layoutManager.findFirstVisibleItemPosition();
        // NO_POSITION occurs when nothing is laid out; the size check guards against a position
        // beyond the current items.
        if (position == RecyclerView.NO_POSITION || position >= items.size()) {
            return;
        }
        ApkInfoBean apkInfoBean = items.get(position);
        letterView.selectLetter(apkInfoBean.letter);
        letterView.setOnLetterChangeListener(this);
    }

    @Override
    public void onLetterChanged(String letter) {
        int position = ApkManager.getInstance().getPosition(letter);
        // An offset of 0 puts the letter's item at the top of the list.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadListenerManager.getInstance().removeListener(this);
    }

    @Override
    public void onSynced(String syncState) {
        loadPresenterData();
    }

    @Override
    public void uninstallApp(String gamePath) {
        loadPresenterData();
    }

    @Override
    public String getPageName() {
        return "GameAppUnInstallFragment";
    }
}
