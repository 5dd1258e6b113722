/*
 * Runs a game search for a keyword and turns each response into a list of mixed beans handed to
 * pageCallback. loadData fetches the first page and is guarded by searching. It calls the
 * switch-game search when type is 1, otherwise the general search, which also returns hot games
 * and assist plugs. buildAssistList then builds the first-page list from the title row, the plugs,
 * the games and an optional self-render ad. loadPage fetches later pages, appends them to
 * resultList and takes page and totalPage from each response.
 */
package app.core.presenter.game.search;

import android.os.Bundle;

import app.message.AdManager;
import app.message.GameShieldManager;
import app.main.listener.game.InformationAdListener;
import app.core.net.api.game.search.GameSearchRequest;
import app.core.net.api.game.search.GameTagSearchRequest;
import app.core.net.api.data.GameSearchResponseHandler;
import app.request.switchgame.SwitchGameInfoSearch;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.base.BaseDataPresenter;
import app.core.presenter.common.PagedListModel;
import app.view.game.search.MixedView;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.data.GameSearchDataBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.InformationSelfRenderAdBean;
import cn.jaldenex.bean.game.search.GameSearchAssistPlugBean;
import cn.jaldenex.bean.game.search.GameSearchTagBean;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends PagedListModel<MixedView, BaseBean> {

    /**
     * Set to "" in the constructor, so requests never send a null keyword unless setKeyword is
     * given null.
     */
    public String keyword;
    public InformationSelfRenderAdBean selfRenderAd;

    /**
     * Holds only the first-page games; buildAssistList places these after the plug rows.
     */
    public List<BaseBean> gameList = new ArrayList<>();
    /**
     * Gathers every page of results and is cleared at the start of each loadData; notifyTagResult
     * sends it whole.
     */
    public List<BaseBean> resultList = new ArrayList<>();

    /**
     * These marker rows are reused as list items, so each build adds the same instances again.
     */
    public BaseBean headerBean = new BaseBean(2);
    public BaseBean titleBean = new BaseBean(3);
    public BaseBean moreBean = new BaseBean(5);
    public BaseBean footerBean = new BaseBean(6);

    /**
     * 1 selects the switch-game search in both loadPage and loadData; any other value uses the
     * general game search.
     */
    public int type = 0;
    /**
     * Set while a first-page search is in flight so loadData starts no second one. It is cleared
     * only in that search's onFinish.
     */
    public boolean searching;
    public List<GameSearchAssistPlugBean> assistPlugs;

    public SearchResultFragment() {
        keyword = "";
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void restoreState(Bundle savedBundle) {
        super.restoreState(savedBundle);
        type = savedBundle.getInt("type");
    }

    @Override
    public void loadPage(int currentPage) {
        // Later pages send the current page number, but the first-page requests in loadData send
        // none.
        if (type == 1) {
            SwitchGameInfoSearch request = new SwitchGameInfoSearch();
            request.setKeyword(keyword);
            request.setPage(currentPage);

            executeRequest(request, new CallbackDispatcher<ArrayDataBean<SwitchSpeedItemBean>>() {
                @Override
                public void onFinish(EntityResponseBean<ArrayDataBean<SwitchSpeedItemBean>> response) {
                    super.onFinish(response);
                }

                @Override
                public void onSuccess(EntityResponseBean<ArrayDataBean<SwitchSpeedItemBean>> response) {
                    super.onSuccess(response);
                    // Runs before the builder, so getCurrentPage and getTotalPage already reflect
                    // this response's page numbers.
                    addSwitchItems(response.data);

                    List<BaseBean> destList = new ArrayList<>();
                    // Only the new page's items are delivered, not the whole resultList.
                    destList.addAll(response.data.list);
                    pageCallback.onSuccess(new EntityResponseBean.Builder<BaseBean>()
                            .setCurrentPage(getCurrentPage())
                            .setTotalPage(getTotalPage())
                            .setList(destList)
                            .build());
                }

                @Override
                public void onFailure(EntityResponseBean<ArrayDataBean<SwitchSpeedItemBean>> response) {
                    super.onFinish(response);
                    pageCallback.onFailure(new EntityResponseBean.Builder<BaseBean>()
                            .setCurrentPage(getCurrentPage())
                            .setTotalPage(getTotalPage())
                            .build());
                }
            });
        } else {
            GameSearchRequest request = new GameSearchRequest();
            request.setName(keyword);
            request.setPage(currentPage);

            executeRequest(request, new CallbackDispatcher<ArrayDataBean<GameInfoAndTagBean>>() {
                @Override
                public void onFinish(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response) {
                    super.onFinish(response);
                }

                @Override
                public void onSuccess(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response) {
                    super.onSuccess(response);
                    addSearchGames(response.data);

                    List<BaseBean> destList = new ArrayList<>();
                    destList.addAll(response.data.list);
                    pageCallback.onSuccess(new EntityResponseBean.Builder<BaseBean>()
                            .setCurrentPage(getCurrentPage())
                            .setTotalPage(getTotalPage())
                            .setList(destList)
                            .build());
                }

                @Override
                public void onFailure(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> response) {
                    super.onFinish(response);
                    pageCallback.onFailure(new EntityResponseBean.Builder<BaseBean>()
                            .setCurrentPage(getCurrentPage())
                            .setTotalPage(getTotalPage())
                            .build());
                }
            });
        }
    }

    @Override
    public void loadData() {
        // Returns at once while a first-page search is running, so repeated calls neither clear
        // resultList again nor start a second request.
        if (searching) return;

        searching = true;
        // Starting empty lets the hot games and first-page results below become the head of the
        // list, with later pages appended.
        resultList.clear();
        if (type == 1) {
            SwitchGameInfoSearch request = new SwitchGameInfoSearch();
            request.setKeyword(keyword);

            executeRequest(request, new CallbackDispatcher<ArrayDataBean<SwitchSpeedItemBean>>() {
                @Override
                public void onFinish(EntityResponseBean<ArrayDataBean<SwitchSpeedItemBean>> response) {
                    super.onFinish(response);
                    // searching is cleared here and nowhere else, so this search must end in
                    // onFinish before another loadData can run.
                    onError();
                    searching = false;
                    pageCallback.onFinish(null);
                }

                @Override
                public void onSuccess(EntityResponseBean<ArrayDataBean<SwitchSpeedItemBean>> response) {
                    super.onSuccess(response);
                    gameList.clear();
                    gameList.addAll(response.data.list);
                    addSwitchItems(response.data);
                    buildAssistList(null, true);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    showTitle("搜索中...");
                }

                @Override
                public void onFailure(EntityResponseBean<ArrayDataBean<SwitchSpeedItemBean>> response) {
                    super.onFailure(response);
                    pageCallback.onFailure(EntityResponseBean.BaseBeanFailList);
                }
            });
        } else {
            GameSearchResponseHandler request = new GameSearchResponseHandler();
            request.setKeyword(keyword);

            executeRequest(request, new CallbackDispatcher<GameSearchDataBean>() {
                @Override
                public void onFinish(EntityResponseBean<GameSearchDataBean> response) {
                    super.onFinish(response);
                    onError();
                    searching = false;
                    pageCallback.onFinish(null);
                }

                @Override
                public void onSuccess(EntityResponseBean<GameSearchDataBean> response) {
                    super.onSuccess(response);
                    if (BaseDataPresenter.hasNonEmptyArrayData(response.data.mGameSearchResultListBean)) {
                        // Shielded-game removal runs before the lists are copied, so its effect
                        // shows in both gameList and resultList.
                        GameShieldManager.getInstance().removeShieldedGames(response.data.mGameSearchResultListBean.data.list);
                    }
                    if (BaseDataPresenter.hasNonEmptyArrayData(response.data.mGameHotSearchBean)) {
                        GameShieldManager.getInstance().removeShieldedGames(response.data.mGameHotSearchBean.data.list);
                        // This runs before addSearchGames appends the results, so resultList holds
                        // the hot games first, each marked with recommend 1, and then the search
                        // results. gameList gets no hot games.
                        prependHotGames(response.data.mGameHotSearchBean.data);
                    }

                    gameList.clear();
                    // This is a plain null check rather than the non-empty test, so an empty
                    // result list still updates page and totalPage.
                    if (response.data.mGameSearchResultListBean != null && response.data.mGameSearchResultListBean.data != null) {
                        gameList.addAll(response.data.mGameSearchResultListBean.data.list);
                        addSearchGames(response.data.mGameSearchResultListBean.data);
                    }

                    if (BaseDataPresenter.hasNonEmptyListData(response.data.mGameAssistPlugSearchResultListBean)) {
                        // Kept so reloadAssistPlugs can rebuild the list with every plug later.
                        assistPlugs = response.data.mGameAssistPlugSearchResultListBean.data;
                        buildAssistList(assistPlugs, true);
                    } else {
                        buildAssistList(null, true);
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    showTitle("搜索中...");
                }

                @Override
                public void onFailure(EntityResponseBean<GameSearchDataBean> response) {
                    pageCallback.onFailure(EntityResponseBean.BaseBeanFailList);
                }
            });
        }

        // Cleared before each new search so an ad from an earlier search is not inserted again; a
        // bean is stored only when the listener's onAdClicked fires, and it is then placed into
        // the items already shown.
        selfRenderAd = null;
        AdManager.getInstance().loadSelfRenderAd(activity, new InformationAdListener() {
            @Override
            public void onAdClicked(InformationSelfRenderAdBean bean) {
                selfRenderAd = bean;
                insertSelfRenderAd(getItems());
            }
        });
    }

    public void reloadAssistPlugs() {
        // With showGame false every stored plug is listed, followed by the footer row, instead of
        // the first two plus the "more" row.
        buildAssistList(assistPlugs, false);
    }

    public void loadSearchTags() {
        GameTagSearchRequest request = new GameTagSearchRequest();
        // One request for page 1 with up to 100 tags; no further pages are fetched.
        request.setPage(1);
        request.setPageSize(100);
        request.setName(keyword);
        executeRequest(request, new CallbackDispatcher<ArrayDataBean<GameSearchTagBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<GameSearchTagBean>> response) {
                super.onSuccess(response);
                notifyTagResult(response.data, false);
            }

            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<GameSearchTagBean>> response) {
                super.onFailure(response);
            }
        });
    }

    @Override
    public boolean shouldAutoRefresh() {
        return true;
    }

    /**
     * Both helpers overwrite page and totalPage with the response's values; the pager reads these
     * through getCurrentPage and getTotalPage.
     */
    private void addSearchGames(ArrayDataBean<GameInfoAndTagBean> data) {
        resultList.addAll(data.list);
        page = data.currentPage;
        totalPage = data.totalPage;
    }

    private void addSwitchItems(ArrayDataBean<SwitchSpeedItemBean> data) {
        resultList.addAll(data.list);
        page = data.currentPage;
        totalPage = data.totalPage;
    }

    // Hot games are flagged as recommended and shown ahead of the results
    private void prependHotGames(ArrayDataBean<GameInfoAndTagBean> data) {
        for (GameInfoAndTagBean bean : data.list) {
            bean.recommend = 1;
        }
        resultList.addAll(0, data.list);
    }

    // Places the ad right after the first game entry
    private void insertSelfRenderAd(List<BaseBean> items) {
        // Does nothing until an ad bean exists or while the list is empty.
        if (selfRenderAd == null || items.size() <= 0) return;

        int pos = -1;
        // For [title, p0, p1, more, g0, g1] the first GameInfoAndTagBean is at index 4, so pos is
        // 5 and the ad goes right after g0.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof GameInfoAndTagBean) {
                pos = i + 1;
                break;
            }
        }
        // pos stays -1 when no game entry is found, and then nothing is inserted.
        if (pos > 0) {
            items.add(pos, selfRenderAd);
            notifyItemInserted(pos);
        }
    }

    private void notifyTagResult(ArrayDataBean<GameSearchTagBean> data, boolean hasGame) {
        List<BaseBean> destList = new ArrayList<>();
        if (data != null) {
            // The title row is added only when tag data arrived; resultList follows either way.
            destList.add(titleBean);
        }

        destList.addAll(resultList);

        pageCallback.onSuccess(new EntityResponseBean.Builder<BaseBean>()
                .setCurrentPage(getCurrentPage())
                .setTotalPage(getTotalPage())
                .setList(destList)
                .build());
    }

    // When collapsed, only the first two plugs are shown followed by a "more" entry
    private void buildAssistList(List<GameSearchAssistPlugBean> assistList, boolean showGame) {
        List<BaseBean> destList = new ArrayList<>();
        if (assistList != null) {
            if (showGame) {
                // With 5 plugs the collapsed list is [p0, p1, more]; with 2 it is [p0, p1,
                // footer]. With none, no plug rows and no footer are added.
                if (assistList.size() >= 3) {
                    destList.add(assistList.get(0));
                    destList.add(assistList.get(1));
                    destList.add(moreBean);
                } else {
                    destList.addAll(assistList);
                    destList.add(footerBean);
                }
            } else {
                destList.addAll(assistList);
                destList.add(footerBean);
            }
        }

        destList.addAll(gameList);
        // The title row is added only when there is something to show, so no plugs and no games
        // give an empty list.
        if (destList.size() > 0) {
            destList.add(0, titleBean);
        }

        insertSelfRenderAd(destList);
        // This is always reported as page 1, whatever page the response carried, because this list
        // replaces the first page.
        pageCallback.onSuccess(new EntityResponseBean.Builder<BaseBean>()
                .setCurrentPage(1)
                .setTotalPage(getTotalPage())
                .setList(destList)
                .build());
    }
}
