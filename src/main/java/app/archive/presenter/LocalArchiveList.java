/*
 * Loads the user's cloud saves page by page with no sign-in check, converting each response
 * through convertResponse into collapsed per-package rows for pageCallback. It registers with
 * GameArchiveDispatcher when the page is created and unregisters in clearCallbacks; both archive
 * events simply rerun loadData.
 */
package app.archive.presenter;

import case_.try_.finally_.throws_.archive.GameArchiveDispatcher;
import app.main.listener.archive.ArchiveListener;
import case_.try_.static_.goto_.archive.MySaveGamesRequest;
import app.net.request.PagedRequest;
import app.net.request.callback.CallbackDispatcher;

import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.bean.archive.ArchiveListData;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

public class LocalArchiveList extends ArchiveListBase2 implements ArchiveListener {

    public static final int STATE_EMPTY = 0;
    public static final int STATE_LOADED = 1;

    public int state = STATE_EMPTY;

    @Override
    public void clearCallbacks() {
        super.clearCallbacks();

        GameArchiveDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void loadPage(int page) {
        // Each converted page appends its packages to the shared structures in the base class,
        // which loadPackageArchives later rebuilds from.
        PagedRequest<ArchiveListData> request = new MySaveGamesRequest();
        request.setPage(page);

        sendRequest(request, new CallbackDispatcher<ArrayDataBean<ArchiveListData>>() {

            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<ArchiveListData>> data) {
                super.onSuccess(data);

                pageCallback.onSuccess(convertResponse(data));
            }

            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<ArchiveListData>> data) {
                super.onFailure(data);
                // Failures report the shared fail bean, not the response.
                pageCallback.onFailure(ArchiveListItem.ArchiveListFailListBean);
            }
        });
    }

    @Override
    public void onPageCreated() {
        super.onPageCreated();
        GameArchiveDispatcher.getInstance().addListener(this);
    }

    /**
     * The selected item is ignored; the list is reloaded as a whole.
     */
    @Override
    public void onArchiveItemSelected(ArchiveListItem selectedItem) {
        loadData();
    }

    @Override
    public void onGameArchiveSelected(GameDetailBean gameDetail, ArchiveBean archive) {
        loadData();
    }
}
