/*
 * Turns paged save-game responses into list rows grouped by game package, and lets one package at
 * a time be expanded or collapsed. convertResponse fills groupedItems, firstItems, packageNames
 * and itemCache, and returns only the collapsed rows. loadSingleArchive and loadGroupArchive then
 * call loadPackageArchives, which rebuilds the whole list from those structures and pushes it
 * through pageCallback, so conversion must come first. showActionDialog opens a confirmation
 * dialog that passes a DownloadInfo to ArchiveManager.
 */
package app.archive.presenter;

import android.view.View;

import app.archive.cache.ArchiveManager;
import app.archive.cache.DownloadInfo;
import app.common.view.item.ArchiveListCallback;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog3;
import app.emoji.DialogManager;
import app.common.listener.ViewBinder;
import app.core.presenter.common.PagedListModel;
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

public class ArchiveListBase2 extends PagedListModel<ArchiveListCallback, ArchiveListItem> {

    /**
     * Per package name, the expanded rows: the first save as view type 1, later saves as type 2,
     * then a type 3 closing row.
     */
    public Map<String, List<ArchiveListItem>> groupedItems = DialogMapFactory.bindViews();
    /**
     * Per package name, the single collapsed row of view type 0, whose archiveCount holds the
     * package's save total.
     */
    public Map<String, ArchiveListItem> firstItems = DialogMapFactory.bindViews();
    /**
     * Package names in the order convertResponse met them; loadPackageArchives walks this list, so
     * it fixes the row order of every rebuild.
     */
    public List<String> packageNames = new ArrayList<>();
    // Per package: either the collapsed first item or the expanded item list
    public Map<String, Object> itemCache = DialogMapFactory.bindViews();
    public GameDetailBean gameDetail = null;
    /**
     * Set once loadPackageArchives has rebuilt the list from the pages loaded so far.
     */
    public boolean loaded;

    /**
     * Builds one row; ArchiveListData is passed here as gameInfo, and type selects the row layout.
     */
    public ArchiveListItem createArchiveItem(GameInfoAndTagBean gameInfo, ArchiveBean archive, int type) {
        ArchiveListItem item = new ArchiveListItem();
        item.gameInfo = gameInfo;
        item.archiveBean = archive;
        item.setViewType(type);
        return item;
    }

    /**
     * Empties all four package structures; convertResponse only appends to them, so without this a
     * new load would keep earlier packages.
     */
    public void clearCache() {
        groupedItems.clear();
        firstItems.clear();
        packageNames.clear();
        itemCache.clear();
    }

    /**
     * Collapses the named package back to its single row and republishes the list.
     */
    public void loadSingleArchive(String packageName) {
        loadPackageArchives(packageName, false);
    }

    /**
     * Expands the named package into its grouped rows and republishes the list.
     */
    public void loadGroupArchive(String packageName) {
        loadPackageArchives(packageName, true);
    }

    public EntityResponseBean<ArrayDataBean<ArchiveListItem>> convertResponse(EntityResponseBean<ArrayDataBean<ArchiveListData>> response) {
        EntityResponseBean.Builder<ArrayDataBean<ArchiveListItem>> builder = new EntityResponseBean.Builder<>();

        List<ArchiveListItem> items = new ArrayList<>();
        // Only packages with at least one save produce rows; the returned list holds just the
        // collapsed rows, so every package starts collapsed.
        if (BaseDataPresenter.hasNonEmptyArrayData(response)) {
            for (ArchiveListData gameArchive : response.data.list) {
                if (gameArchive.saveRecords.isEmpty()) {
                    new ArchiveListItem().setViewType(4);
                } else {
                    String packageName = gameArchive.game.packageName;
                    int archiveCount = gameArchive.saveRecords.size();
                    packageNames.add(packageName);
                    ArchiveListItem firstItem = createArchiveItem(gameArchive, gameArchive.saveRecords.get(0), 0);
                    firstItem.archiveCount = archiveCount;
                    firstItems.put(packageName, firstItem);
                    itemCache.put(packageName, firstItem);
                    items.add(firstItem);

                    List<ArchiveListItem> expandedItems = new ArrayList<>();
                    groupedItems.put(packageName, expandedItems);
                    // remove(0) takes the first save out of the response's own saveRecords, so the
                    // loop below sees only the later ones. Example: three saves give a type 0 row
                    // with archiveCount 3 and an expanded list of a type 1 row, two type 2 rows
                    // and a type 3 row, four rows in all.
                    expandedItems.add(createArchiveItem(gameArchive, gameArchive.saveRecords.remove(0), 1));
                    for (ArchiveBean archive : gameArchive.saveRecords) {
                        expandedItems.add(createArchiveItem(gameArchive, archive, 2));
                    }
                    ArchiveListItem lastItem = new ArchiveListItem();
                    lastItem.gameInfo = gameArchive;
                    lastItem.setViewType(3);
                    lastItem.archiveCount = archiveCount;
                    expandedItems.add(lastItem);
                }
            }
        }
        // Paging values come from the response unchanged; only the list is replaced by the
        // converted rows.
        builder.setCurrentPage(response.data.currentPage).setTotalPage(response.data.totalPage)
                .setTotalCount(response.data.totalCount).setList(items);
        return builder.build();
    }

    // Rebuilds the list with the given package shown expanded or collapsed
    public void loadPackageArchives(String packageName, boolean expand) {
        EntityResponseBean.Builder<ArrayDataBean<ArchiveListItem>> builder = new EntityResponseBean.Builder<>();

        List<ArchiveListItem> items = new ArrayList<>();
        for (String pkg : this.packageNames) {
            // The match ignores case; the chosen form is written to itemCache so later rebuilds
            // for other packages keep this package as it is now.
            if (pkg.equalsIgnoreCase(packageName)) {
                Object item = expand ? groupedItems.get(pkg) : firstItems.get(pkg);
                if (expand) {
                    items.addAll((List<ArchiveListItem>) item);
                } else {
                    items.add((ArchiveListItem) item);
                }
                itemCache.put(pkg, item);
            } else {
                // Any other package is shown in whichever form was last cached: a single row if
                // collapsed, its whole list if expanded.
                Object item = itemCache.get(pkg);
                if (item instanceof ArchiveListItem) {
                    items.add((ArchiveListItem) item);
                } else {
                    items.addAll((List<ArchiveListItem>) item);
                }
            }
        }

        // The current page is set to the total page count from the model, so the rebuilt list
        // reports itself as being on its last page.
        builder.setCurrentPage(getTotalPage()).setTotalPage(getTotalPage())
                .setTotalCount(getTotalCount()).setList(items);

        loaded = true;
        pageCallback.onSuccess(builder.build());
    }

    public void showActionDialog(int type, final DownloadInfo info, GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
        // Type 0 confirms and hands info to ArchiveManager.loadArchiveList; any other type
        // confirms and hands it to clearArchive. Neither action runs until the dialog's right
        // button is pressed.
        if (type == 0) {
            final MessageDialog3 dialog = new MessageDialog3(activity)
                    .setTitleRes(R.string.t1)
                    .setRightTextRes(R.string.L1)
                    .setRightListener(new ViewBinder() {

                        @Override
                        public void onViewBound(View view, BaseDialog dialog) {
                            ArchiveManager.getInstance().loadArchiveList(activity, info);
                        }
                    });
            DialogManager.getInstance().showDialogFor(dialog);
        } else {
            final MessageDialog3 dialog = new MessageDialog3(activity)
                    .setTitleRes(R.string.y1)
                    .setRightTextRes(R.string.D1)
                    .setRightListener(new ViewBinder() {

                        @Override
                        public void onViewBound(View view, BaseDialog dialog) {
                            ArchiveManager.getInstance().clearArchive(activity, info);
                        }
                    });
            DialogManager.getInstance().showDialogFor(dialog);
        }
    }
}
