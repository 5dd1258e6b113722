/*
 * Builds the archive screen from two sources: cloud save groups fetched by loadPage, and game rows
 * from locally recorded or synced package names. onPageCreated registers with the download, user
 * and archive dispatchers, whose callbacks update the shared row lists and call loadData. loadData
 * dispatches on state: INITIAL runs loadLocalState, whose response sets READY or PARTIAL and calls
 * loadData again; READY composes the rows here; PARTIAL defers to the base class. Save rows are
 * indexed both by archive id and by package, so a selected save can be removed from both.
 */
package app.archive.presenter;

import android.util.SparseArray;

import case_.try_.finally_.throws_.archive.GameArchiveDispatcher;
import app.image.DownloadListenerManager;
import app.common.listener.MessageListener;
import app.common.listener.ModeListener;
import app.main.listener.archive.ArchiveListener;
import app.message.FileCacheManager;
import case_.try_.static_.goto_.archive.MySaveGamesRequest;
import case_.try_.static_.goto_.settings.GameInfoByPackageRequest;
import app.net.request.PagedRequest;
import app.net.request.callback.CallbackDispatcher;
import app.pay.huawei.UserManager;
import app.core.presenter.base.BaseDataPresenter;
import app.util.DialogMapFactory;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.bean.archive.ArchiveListData;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Archive list that combines the signed-in user's cloud saves with games from locally recorded
 * package names. The state field decides how loadData builds the list.
 */
public class ArchiveListFragment extends ArchiveListBase2 implements ModeListener, MessageListener, ArchiveListener {

    /**
     * Used by loadData: INITIAL fetches local game info, PARTIAL falls back to the base list, and
     * READY builds the combined list here.
     */
    public static final int STATE_INITIAL = 0;
    public static final int STATE_PARTIAL = 1;
    public static final int STATE_READY = 2;

    /**
     * The state moves to READY after the cloud save request or for a signed-out user. It moves to
     * PARTIAL on selection events or before the base has loaded, and goes back to INITIAL only
     * through reloadPage.
     */
    public int state = STATE_INITIAL;

    /**
     * Rows keyed by archive id, so onArchiveItemSelected can find the row for a selected save.
     */
    public SparseArray<ArchiveListItem> itemsById = new SparseArray<>();
    /**
     * Row list per package name, including an empty list for a game with no saves.
     */
    public Map<String, List<ArchiveListItem>> expandedGroups = DialogMapFactory.bindViews();
    /**
     * Only the non-empty lists from expandedGroups, in response order; loadData shows just the
     * first of them.
     */
    public List<List<ArchiveListItem>> groupLists = new ArrayList<>();

    /**
     * Type 4 rows for games found from locally recorded or synced package names, shown under their
     * own header.
     */
    public List<ArchiveListItem> uninstalledItems = new ArrayList<>();

    /**
     * Removes the same three listeners that onPageCreated adds.
     */
    @Override
    public void clearCallbacks() {
        super.clearCallbacks();

        DownloadListenerManager.getInstance().removeListener(this);
        UserManager.getInstance().removeListener(this);
        GameArchiveDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void loadPage(int page) {
        // A signed-out user gets no request: the state jumps to READY and loadData shows the
        // sign-in placeholder.
        if (UserManager.getInstance().isLogin()) {
            PagedRequest<ArchiveListData> request = new MySaveGamesRequest();
            request.setPage(page);

            sendRequest(request, new CallbackDispatcher<ArrayDataBean<ArchiveListData>>() {

                @Override
                public void onSuccess(EntityResponseBean<ArrayDataBean<ArchiveListData>> data) {
                    super.onSuccess(data);

                    // The groups are rebuilt from scratch for each successful response.
                    expandedGroups.clear();
                    groupLists.clear();

                    if (BaseDataPresenter.hasNonEmptyArrayData(data)) {
                        for (ArchiveListData item : data.data.list) {
                            buildItems(item);
                        }
                    }

                    state = STATE_READY;
                    loadData();
                }

                // Example: three saves give a type 1 row with archiveCount 3 for the first save,
                // which is removed from the response's saveRecords, then two type 2 rows; each row
                // is also stored in itemsById under its archive id. A game with no saves gets an
                // empty list in expandedGroups and nothing in groupLists.
                public List<ArchiveListItem> buildItems(ArchiveListData archiveListData) {
                    List<ArchiveListItem> items = new ArrayList<>();

                    String packageName = archiveListData.game.packageName;
                    expandedGroups.put(packageName, items);
                    if (!archiveListData.saveRecords.isEmpty()) {
                        groupLists.add(items);

                        int count = archiveListData.saveRecords.size();
                        ArchiveBean archiveBean = archiveListData.saveRecords.remove(0);
                        ArchiveListItem firstItem = createArchiveItem(archiveListData, archiveBean, 1);
                        firstItem.archiveCount = count;

                        itemsById.put(archiveBean.id, firstItem);
                        items.add(firstItem);

                        for (ArchiveBean bean : archiveListData.saveRecords) {
                            ArchiveListItem item = createArchiveItem(archiveListData, bean, 2);
                            itemsById.put(bean.id, item);
                            items.add(item);
                        }
                    }
                    return items;
                }

                @Override
                public void onFailure(EntityResponseBean<ArrayDataBean<ArchiveListData>> data) {
                    super.onFailure(data);
                    // Errors are reported with the shared fail bean rather than the response.
                    pageCallback.onFailure(ArchiveListItem.ArchiveListFailListBean);
                }
            });
        } else {
            state = STATE_READY;
            loadData();
        }
    }

    @Override
    public void onModeChanged(int mode) {

        // Mode 1 refetches the first page. Mode 3 drops the cloud groups and rebuilds from the
        // current state without a request. Any other mode only marks the list as refreshing.
        isRefreshing = true;
        if (1 == mode) {
            loadPage(1);
        } else if (3 == mode) {
            expandedGroups.clear();
            groupLists.clear();
            loadData();
        }
    }

    @Override
    public void onPageCreated() {
        super.onPageCreated();
        DownloadListenerManager.getInstance().addListener(this);
        UserManager.getInstance().addListener(this);
        GameArchiveDispatcher.getInstance().addListener(this);
    }

    @Override
    public void reloadPage() {
        // Resets to INITIAL so the next loadData fetches local game info again.
        state = STATE_INITIAL;
        super.reloadPage();
    }

    @Override
    public void onSynced(String packageName) {
        // Asks for game info on the single synced package, sent as a one-element JSON array
        // string.
        JSONArray array = new JSONArray();
        array.put(packageName);
        GameInfoByPackageRequest request = new GameInfoByPackageRequest();
        request.setPackageNames(array.toString());
        request.setNeedTags(true);
        sendRequest(request, new CallbackDispatcher<List<GameInfoAndTagBean>>() {

            @Override
            public void onSuccess(EntityResponseBean<List<GameInfoAndTagBean>> data) {
                super.onSuccess(data);

                if (!data.data.isEmpty()) {
                    for (GameInfoAndTagBean game : data.data) {
                        ArchiveBean info = new ArchiveBean();
                        ArchiveListItem item = createArchiveItem(game, info, 4);
                        // Each result is inserted at index 0 as a type 4 row, so the newest synced
                        // games lead the local section.
                        uninstalledItems.add(0, item);
                    }
                }
                loadData();
            }
        });
    }

    @Override
    public void onGameArchiveSelected(GameDetailBean gameDetail, ArchiveBean archive) {
        // PARTIAL makes loadData hand over to the base class.
        state = STATE_PARTIAL;
        loadData();
    }

    @Override
    public void onArchiveItemSelected(ArchiveListItem selectedItem) {

        // Example: a group holding one row loses that row, so the group leaves both expandedGroups
        // and groupLists. Once no group is left, the state drops to PARTIAL and loadData defers to
        // the base class.
        int id = selectedItem.archiveBean.id;
        String packageName = selectedItem.gameInfo.game.packageName;
        List<ArchiveListItem> items = expandedGroups.get(packageName);
        ArchiveListItem item = itemsById.get(id);
        itemsById.remove(id);
        items.remove(item);
        if (items.isEmpty()) {
            expandedGroups.remove(packageName);
            groupLists.remove(items);
        }
        if (expandedGroups.isEmpty()) {
            state = STATE_PARTIAL;
        }

        loadData();
    }

    @Override
    public void loadData() {

        switch (state) {
            case STATE_READY:
                // Rows are built in this order: a header with showMore; then a sign-in placeholder
                // (type 7), or an empty placeholder (type 6) when signed in with no groups; then
                // the first group; then a second header and the local game rows, if there are any.
                isRefreshing = true;
                List<ArchiveListItem> items = new ArrayList<>();
                ArchiveBean toolHeader = new ArchiveBean();
                ArchiveListItem toolHeaderItem = createArchiveItem(null, toolHeader, 5);
                toolHeader.name = activity.getResources().getString(R.string.Bd);
                toolHeaderItem.showMore = true;
                items.add(toolHeaderItem);
                if (!UserManager.getInstance().isLogin()) {
                    ArchiveListItem item = createArchiveItem(null, new ArchiveBean(), 7);
                    items.add(item);
                } else if (groupLists.isEmpty()) {
                    ArchiveListItem item = createArchiveItem(null, new ArchiveBean(), 6);
                    items.add(item);
                }
                if (!groupLists.isEmpty()) {
                    List<ArchiveListItem> firstGroup = groupLists.get(0);

                    ArchiveListItem firstItem = firstGroup.get(0);
                    // The first row is re-marked type 1 and given the current group size, since
                    // removals may have left a former type 2 row first. Example: a group of three
                    // after one removal shows archiveCount 2.
                    firstItem.setViewType(1);
                    firstItem.archiveCount = firstGroup.size();
                    items.addAll(firstGroup);
                }

                if (!uninstalledItems.isEmpty()) {
                    ArchiveBean cloudHeader = new ArchiveBean();
                    ArchiveListItem cloudHeaderItem = createArchiveItem(null, cloudHeader, 5);
                    cloudHeader.name = activity.getResources().getString(R.string.Kd);
                    items.add(cloudHeaderItem);
                    items.addAll(uninstalledItems);
                }

                // Only the list is set on the builder, with no paging values; success and finish
                // are both signalled.
                EntityResponseBean.Builder<ArrayDataBean<ArchiveListItem>> builder = new EntityResponseBean.Builder<>();

                builder.setList(items);
                EntityResponseBean<ArrayDataBean<ArchiveListItem>> responseBean = builder.build();
                pageCallback.onSuccess(responseBean);
                pageCallback.onFinish(responseBean);
                break;
            case STATE_INITIAL:
                loadLocalState();
                break;
            case STATE_PARTIAL:
                super.loadData();
                break;

        }

    }

    private void loadLocalState() {
        // The recorded package names string is passed to the request as it is.
        String packageNames = FileCacheManager.getInstance().getRecordPackageNames();

        GameInfoByPackageRequest request = new GameInfoByPackageRequest();
        request.setPackageNames(packageNames);
        request.setNeedTags(true);

        sendRequest(request, new CallbackDispatcher<List<GameInfoAndTagBean>>() {

            @Override
            public void onSuccess(EntityResponseBean<List<GameInfoAndTagBean>> data) {
                super.onSuccess(data);
                // READY needs loaded, which only loadPackageArchives sets; until then PARTIAL
                // sends loadData to the base class.
                if (loaded) {
                    state = STATE_READY;
                } else {
                    state = STATE_PARTIAL;
                }
                // Cleared first, so each response replaces the local rows instead of adding to
                // them.
                uninstalledItems.clear();
                if (!data.data.isEmpty()) {
                    for (GameInfoAndTagBean game : data.data) {
                        ArchiveBean info = new ArchiveBean();
                        ArchiveListItem item = createArchiveItem(game, info, 4);
                        uninstalledItems.add(item);
                    }
                }

                loadData();
            }

            @Override
            public void onFailure(EntityResponseBean<List<GameInfoAndTagBean>> data) {
                super.onFailure(data);
                pageCallback.onFailure(ArchiveListItem.ArchiveListFailListBean);
            }
        });
    }

    @Override
    public void uninstallApp(String packageName) {
        // Only the first row whose package name matches, ignoring case, is removed, and the list
        // is rebuilt only when a match exists.
        ArchiveListItem toBeRemoved = null;
        for (ArchiveListItem item : uninstalledItems) {
            if (item.gameInfo.game.packageName.equalsIgnoreCase(packageName)) {
                toBeRemoved = item;
                break;
            }
        }
        if (toBeRemoved != null) {
            uninstalledItems.remove(toBeRemoved);
            loadData();
        }
    }
}
