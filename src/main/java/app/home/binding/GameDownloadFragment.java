/*
 * Shows download entries in a list, with a native ad placed in a frame container. Tapping an entry
 * first forwards the event to the superclass. When the entry has a game id, the tap then opens the
 * game speed screen for that id. The ad is requested once the content view exists and is destroyed
 * in onDestroy.
 */
package app.home.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.base.ListPageAdapter;
import app.ui.list.manage.DownloadFileProvider;
import app.message.AdManager;
import app.navigation.IntentNavigator;
import case_.try_.throws_.mine.DownloadListPage;
import app.ui.page.LinearListFragment;
import app.core.view.system.SystemDownloadItem;

import cn.jaldenex.R;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import com.garnorio.ad.AdApplication;

import ken.android.view.FindView;

public class GameDownloadFragment extends LinearListFragment<DownloadListPage, DownloadFileBean>
        implements SystemDownloadItem {
    @FindView(R.id.Et)
    public FrameLayout downloadContainer;

    @Override
    public ListPageAdapter<DownloadFileBean> createAdapter() {
        return new DownloadFileProvider().setHeader(this);
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        // Removing the divider and setting a zero decoration offset lets items sit flush against
        // each other.
        recyclerView.setDividerDrawable(null);
        recyclerView.setDecorationOffsetDp(0.0F);
    }

    @Override
    public void onEvent(View view, int position, DownloadFileBean downloadFileBean) {
        super.onEvent(view, position, downloadFileBean);
        // TextUtils.isEmpty also covers null, so entries with a null or empty gameId stop here.
        if (TextUtils.isEmpty(downloadFileBean.gameId)) {
            return;
        }
        IntentNavigator.openGameSpeed(activity, downloadFileBean.gameId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.J2;
    }

    @Override
    public String getPageName() {
        return "GameDownloadFragment";
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // This runs after the superclass step, so the ad is requested only once the content view
        // has been created.
        AdManager.getInstance().showNativeAd(getActivity(), downloadContainer, downloadContainer, 1, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdApplication.destroyAd();
    }
}
