/*
 * Lists games that have updates available, with a control that starts updates for every listed
 * game or stops them all again. Clicking an item opens the game's detail page when the game has an
 * id. Changes to single entries arrive through onItemUpdated, which replaces or removes the entry
 * and then refreshes whether the select-all control is visible. The fragment listens to
 * ConnectionChecker and UpdateTaskManager from loadPresenterData until onDestroy.
 */
package cn.jaldenex.fragment.manager;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.manager.AppUpdateAdapter;
import cn.jaldenex.application.DownloadApplication;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.fragment.game.GameListFragment;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import module.mvp.helper.data.TaskHelper;
import module.mvp.helper.common.ManagerRegistry;
import module.mvp.helper.router.ActionRouter;
import module.mvp.helper.update.UpdateTaskManager;
import module.mvp.download.listener.ConnectionChecker;
import module.mvp.download.listener.DownloadListener;
import module.mvp.presenter.manager.UpdatePresenter;
import module.mvp.presenter.general.ClickStatReporter;
import module.mvp.observer.OperationListener;

public class GameAppUpdateFragment extends GameListFragment<UpdatePresenter> implements OperationListener, DownloadListener {

    @FindView(R.id.fragment_game_update_all)
    public View selectAllView;

    @Override
    public String getFragmentName() {
        return "GameAppUpdateFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_game_update;
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_game_update;
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);
        recyclerView.setDividerMode(1);
    }

    @Override
    public void updateEmptyState() {
        super.updateEmptyState();
        // The select-all control is shown only while ClickStatReporter reports an updatable entry
        // in the current list.
        if (ClickStatReporter.hasUpdatable(items)) {
            selectAllView.setVisibility(View.VISIBLE);
        } else {
            selectAllView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ConnectionChecker.getInstance().removeListener(this);
        // Pairs with the registrations in loadPresenterData.
        UpdateTaskManager.getInstance().removeListener(this);
    }

    @Override
    public BaseViewAdapter<GameInfoAndTagBean> createAdapter() {
        return new AppUpdateAdapter().setOnItemClickListener(this);
    }

    @ViewClick(R.id.fragment_game_update_all)
    public void onSelectAllClick(View view) {
        TextView selectText = (TextView) view;
        // The selection flag flips before the empty check. With no items, only the flag changes,
        // while the label and the downloads stay as they were.
        view.setSelected(!view.isSelected());
        if (items.isEmpty()) {
            return;
        }

        if (view.isSelected()) {
            selectText.setText(R.string.game_update_stop_all);
            // When hosted in the manager pager, this switches that pager to its default page as
            // the updates start.
            if (getParentFragment() instanceof GameManagerPagerFragment) {
                GameManagerPagerFragment pagerFragment = (GameManagerPagerFragment) getParentFragment();
                pagerFragment.showDefaultPage();
            }

            TaskHelper.recordUpdateAll();
            // Each listed game gets its own download, built from its game info.
            for (GameInfoAndTagBean infoAndTagBean : items) {
                DownloadFileBean fileBean = DownloadFileBean.buildDownloadFileBean(infoAndTagBean.getGameInfo());
                DownloadApplication.startDownload(activity, fileBean, "", "", "");
            }
        } else {
            for (GameInfoAndTagBean infoAndTagBean : items) {
                // Downloads are stopped by each game's download URL.
                DownloadApplication.stopDownload(infoAndTagBean.game.versionInfo.getDownUrl());
            }
            selectText.setText(R.string.game_update_all);
        }
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        ConnectionChecker.getInstance().addListener(this);
        UpdateTaskManager.getInstance().addListener(this);
    }

    @Override
    public void onItemClick(View view, int position, GameInfoAndTagBean item) {
        super.onItemClick(view, position, item);
        // Covers both null and empty ids. Such items open nothing beyond what the parent's
        // handling does.
        if (TextUtils.isEmpty(item.getGameId())) {
            return;
        }
        ActionRouter.openGameDetail(activity, item.getGameId());
    }

    @Override
    public void onItemUpdated(GameInfoAndTagBean infoAndTagBean, int operation) {

        // 0: replace the matching entry in place, 1: remove the entry with the same package
        if (operation == 0) {
            // For operation 0, entries are matched by the id of the game cast to PraiseBean. If no
            // entry matches, index stays 0 and the new entry is inserted at the head. For example,
            // with ids 5, 7 and 9, an update for 7 is removed at index 1 and reinserted there,
            // which keeps the order.
            int count = items.size();
            int index = 0;
            for (int i = 0; i < count; i++) {
                GameInfoAndTagBean item = items.get(i);
                if (((PraiseBean) item.game).id == ((PraiseBean) infoAndTagBean.game).id) {
                    // Breaking right after the remove keeps the loop, bounded by the old count,
                    // from reading past the shortened list.
                    items.remove(item);
                    index = i;
                    break;
                }
            }
            items.add(index, infoAndTagBean);
            notifyDataChanged();
        } else if (1 == operation) {
            // Only the first entry whose package name matches, ignoring case, is removed. The
            // break right after remove keeps the for-each iterator from failing on the changed
            // list.
            for (GameInfoAndTagBean item : items) {
                if (item.game.packageName.equalsIgnoreCase(infoAndTagBean.game.packageName)) {
                    items.remove(item);
                    notifyDataChanged();
                    break;
                }
            }
        }

        // Runs for every operation value, so the select-all control follows the new contents.
        updateEmptyState();
    }

    @Override
    public void onDownloadAdded(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadRemoved(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadWaiting(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadStarted(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadPaused(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadCompleted(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadFailed(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadProgress(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onCreated() {
        super.onCreated();
        ManagerRegistry.getInstance().clearBadge(2);
    }

    @Override
    public void onTasksCleared() {
        TaskHelper.recordClear();
    }
}
