/*
 * Shows a list of games (GameInfoAndTagBean items) with a footer button that either starts
 * downloads for every listed game or pauses them all. The fragment registers itself with the
 * DownloadManager and GameUpdateManager singletons once its view is initialized, and unregisters
 * in onDestroy. Game changes reach the list through onGameInfo, which replaces, inserts or removes
 * items and then refreshes the empty state. The footer is visible only while the list holds items.
 */
package app.home.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.ui.base.ListPageAdapter;
import app.download.speed.action.DownloadListener;
import app.download.speed.action.DownloadManager;
import app.ui.fragment.game.GameInfoAndTagFragment;
import app.emoji.GameUpdateManager;
import app.navigation.IntentNavigator;
import app.download.notify.SpeedNotificationManager;
import app.tracking.events.GameUpdateEvents;
import app.ui.list.manage.GameInfoAndTagProvider;
import app.common.listener.GameInfoListener;
import app.core.presenter.base.BaseDataPresenter;
import case_.try_.throws_.mine.GameListPage;

import cn.jaldenex.R;
import cn.jaldenex.application.DownloadApplication;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameAppUpdateFragment extends GameInfoAndTagFragment<GameListPage> implements GameInfoListener, DownloadListener {

    @FindView(R.id.Zc)
    public View footerView;

    /**
     * The selected state flips before the empty check, so with no items the button still toggles
     * but keeps its text and starts nothing. When selected, the label becomes Gj, the parent pager
     * is asked to refresh, an event is tracked and one download is requested per item. When
     * deselected, each item's download is paused by its URL and the label becomes Fj.
     */
    @ViewClick(R.id.Yc)
    public void onToggleAllClick(View v) {
        TextView tv = (TextView) v;
        v.setSelected(!v.isSelected());
        if (items.isEmpty()) return;
        if (v.isSelected()) {
            tv.setText(R.string.Gj);
            if (getParentFragment() instanceof GameManagerPagerFragment) {
                ((GameManagerPagerFragment) getParentFragment()).onRefreshRequested();
            }

            GameUpdateEvents.trackUpdateOneKey();

            for (GameInfoAndTagBean item : items) {
                DownloadFileBean downloadFileBean = DownloadFileBean.buildDownloadFileBean(item.getGameInfo());
                DownloadApplication.downloadWithPermission(activity, downloadFileBean, "", "", "");
            }
        } else {
            for (GameInfoAndTagBean item : items) {
                DownloadApplication.pauseDownload(item.game.versionInfo.getDownUrl());
            }
            tv.setText(R.string.Fj);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.K2;
    }

    @Override
    public int getMenuRes() {
        return R.menu.goto__4;
    }

    @Override
    public void onEvent(View view, int position, GameInfoAndTagBean itemBean) {
        super.onEvent(view, position, itemBean);

        // Items without a game id still reach the superclass handler but open no speed page.
        if (TextUtils.isEmpty(itemBean.getGameId())) return;
        IntentNavigator.openGameSpeed(activity, itemBean.getGameId());
    }

    @Override
    public void onGameInfo(GameInfoAndTagBean itemBean, int type) {
        // Type 0 replaces the item with the same game id in its old position. If no match is
        // found, the new item is inserted at index 0.
        if (type == 0) {
            int size = items.size();
            int removeIndex = 0;
            for (int i = 0; i < size; i++) {
                GameInfoAndTagBean archiveBean = items.get(i);
                if (archiveBean.game.id == itemBean.game.id) {
                    // The break right after the removal matters: size was read before the loop, so
                    // continuing would index past the shrunk list.
                    items.remove(archiveBean);
                    removeIndex = i;
                    break;
                }
            }
            items.add(removeIndex, itemBean);
            showEmpty();
        } else if (1 == type) {
            // Type 1 removes only the first item whose package name matches, ignoring case. The
            // break stops the for-each, which would otherwise fail on its next step after a
            // removal.
            for (GameInfoAndTagBean bean : items) {
                if (bean.game.packageName.equalsIgnoreCase(itemBean.game.packageName)) {
                    items.remove(bean);
                    showEmpty();
                    break;
                }
            }
        }

        // Any other type leaves items unchanged but still runs this refresh, which also updates
        // the footer.
        showEmptyOrContent();
    }

    @Override
    public void showEmptyOrContent() {
        super.showEmptyOrContent();

        if (BaseDataPresenter.isNotEmptyList(items)) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPresenterReady() {
        super.onPresenterReady();

        SpeedNotificationManager.getInstance().cancelNotification(2);
    }

    @Override
    public void onEditAction() {
        GameUpdateEvents.trackDownloadManage();
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        // Sets a 1-pixel decoration offset after the superclass has configured the list.
        recyclerView.setDecorationOffsetPx(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering pairs with the registration in onViewInitialized. Without it, the
        // singletons would keep a reference to the destroyed fragment and keep calling into it.
        DownloadManager.getInstance().removeListener(this);
        GameUpdateManager.getInstance().removeListener(this);
    }

    @Override
    public ListPageAdapter<GameInfoAndTagBean> createAdapter() {
        return new GameInfoAndTagProvider().setHeader(this);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        DownloadManager.getInstance().addListener(this);
        GameUpdateManager.getInstance().addListener(this);
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    /**
     * These DownloadListener callbacks are empty, so download events change no state in this
     * class.
     */
    @Override
    public void onPrepare(DownloadFileBean fileBean) {
    }

    @Override
    public void onDownloadStart(DownloadFileBean fileBean) {

    }

    @Override
    public void onStatusUpdate(DownloadFileBean fileBean) {

    }

    @Override
    public void onProgress(DownloadFileBean fileBean) {

    }

    @Override
    public void onDownloadPause(DownloadFileBean fileBean) {

    }

    @Override
    public void onError(DownloadFileBean fileBean) {

    }

    @Override
    public void onDownloadCancel(DownloadFileBean fileBean) {

    }

    @Override
    public void onComplete(DownloadFileBean fileBean) {

    }

    @Override
    public String getPageName() {
        return "GameAppUpdateFragment";
    }
}
