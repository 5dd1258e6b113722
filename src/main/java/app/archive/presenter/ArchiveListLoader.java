package app.archive.presenter;

import android.util.SparseArray;

import app.common.listener.ModeListener;
import app.main.listener.archive.ArchiveListener;
import case_.try_.finally_.throws_.archive.GameArchiveDispatcher;
import app.pay.huawei.UserManager;
import case_.try_.static_.goto_.archive.UserRecordRequest;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.base.BaseDataPresenter;

import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the user's own archives for one game. They are loaded once and then replayed to
 * listCallback from memory. Selection events change the list in place.
 */
public class ArchiveListLoader extends ArchiveListBase implements ModeListener, ArchiveListener {

    /**
     * state runs IDLE, then LOADING, then LOADED, and loadData branches on it. Set the state
     * before calling loadData, because the state chooses what runs.
     */
    public int state = STATE_IDLE;

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;

    public List<ArchiveListItem> items = new ArrayList<>();

    public SparseArray<ArchiveListItem> itemsById = new SparseArray<>();

    @Override
    public void clearCallbacks() {
        super.clearCallbacks();
        UserManager.getInstance().removeListener(this);
        GameArchiveDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void onModeChanged(int operation) {
        // Marks the data changed and reloads with the operation as given.
        isRefreshing = true;
        loadPraiseList(operation);
    }

    @Override
    public void onPageCreated() {
        super.onPageCreated();
        UserManager.getInstance().addListener(this);
        GameArchiveDispatcher.getInstance().addListener(this);
    }

    @Override
    public void loadData() {
        switch (state) {
            case STATE_IDLE:
                loadInitial();
                break;

            case STATE_LOADING:
                // A logged-in user gets operation 1, which asks the server. Otherwise 3 skips the
                // request and shows an empty list.
                loadPraiseList(UserManager.getInstance().isLogin() ? 1 : 3);
                break;

            case STATE_LOADED:
                // A copy is delivered, so later edits to items do not alter the list already
                // handed out.
                isLoaded = true;
                List<ArchiveListItem> list = new ArrayList<>();
                if (!items.isEmpty()) {
                    list.addAll(items);
                }
                // The whole list as page 1 of 1, so it replaces what the page shows.
                pageCallback.onSuccess(new EntityResponseBean.Builder<List<ArchiveListItem>>()
                        .setList(list).setCurrentPage(1).setTotalPage(1).build());
                break;
        }
    }

    public void loadPraiseList(int operation) {
        // Cleared before either branch, so any operation other than 1 shows an empty list.
        items.clear();
        if (1 != operation) {
            state = STATE_LOADED;
            loadData();
            return;
        }
        UserRecordRequest userRecordRequest = new UserRecordRequest();
        userRecordRequest.setGameId(String.valueOf(gameDetail.game.id));
        sendRequest(userRecordRequest, new CallbackDispatcher<List<ArchiveBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<ArchiveBean>> entityResponseBean) {
                super.onSuccess(entityResponseBean);
                handleBeans(entityResponseBean);
            }

            @Override
            public void onFailure(EntityResponseBean<List<ArchiveBean>> baseBeanEntityResponseBean) {
                super.onFailure(baseBeanEntityResponseBean);
                // Failure leaves state at LOADING, so the next loadData requests again.
                listCallback.onFailure(ArchiveListItem.ArchiveListFailListBean);
            }

            public void handleBeans(EntityResponseBean<List<ArchiveBean>> beanEntityResponseBean) {
                // LOADED must be set before loadData so the list is delivered instead of
                // reloaded. A missing or empty response still ends as LOADED with no items.
                state = STATE_LOADED;
                // The answer replaces the rows: a second request sent while loading (a save
                // arriving meanwhile) would else list each save twice.
                items.clear();
                if (BaseDataPresenter.hasNonEmptyListData(beanEntityResponseBean)) {
                    ArchiveBean archiveBean;
                    int size = beanEntityResponseBean.data.size();
                    ArchiveListItem item;
                    for (int i = 0; i < size; i++) {
                        archiveBean = beanEntityResponseBean.data.get(i);
                        item = createArchiveItem(gameDetail, archiveBean, 2);
                        items.add(item);
                        itemsById.put(archiveBean.id, item);
                    }
                }
                loadData();
            }
        });
    }

    public void loadInitial() {
        state = STATE_LOADING;
        loadData();
    }

    @Override
    public void onGameArchiveSelected(GameDetailBean gameInfo, ArchiveBean archiveBean) {
        // Only events for this loader's game count. Nothing changes before the first load.
        if (gameInfo.game.id == gameDetail.game.id) {
            if (state == STATE_IDLE) return;
            // Drops any entry with the same id. The break right after the remove keeps the
            // for-each from iterating the modified list.
            for (ArchiveListItem item : items) {
                if (item.archiveBean.id == archiveBean.id) {
                    items.remove(item);
                    break;
                }
            }

            ArchiveListItem selfItem = new ArchiveListItem();
            selfItem.archiveBean = archiveBean;
            selfItem.gameInfo = gameInfo;
            selfItem.setViewType(2);
            // The saved archive goes to the top, found by its id when it is deleted.
            items.add(0, selfItem);
            itemsById.put(archiveBean.id, selfItem);
            loadData();
        }
    }

    @Override
    public void onArchiveItemSelected(ArchiveListItem item) {
        if (item.gameInfo.game.id == gameDetail.game.id) {
            if (state == STATE_IDLE) return;
            // Found through itemsById, which is filled only by handleBeans.
            ArchiveListItem listedItem = itemsById.get(item.archiveBean.id);
            items.remove(listedItem);
            itemsById.remove(item.archiveBean.id);
            loadData();
        }
    }
}
