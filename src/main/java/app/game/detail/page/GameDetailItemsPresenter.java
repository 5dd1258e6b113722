/*
 * Builds the list of game-detail page items locally from a detail response instead of loading
 * pages from the network. setDetailResponse must be called before loadData, and setHeader and
 * setKeyword should be called first too, because hasPlug decides which items appear and the
 * keyword gates the helper-type request. loadData emits the whole list through pageCallback and
 * then requests helper types from BoosterServerApi. Non-empty results are filtered and passed to
 * ItemsCallback together with itemCount.
 */
package app.game.detail.page;

import android.text.TextUtils;

import app.api.BoosterServerApi;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.base.BaseDataPresenter;
import app.core.presenter.common.PagedListModel;
import app.view.game.detail.GameDetailView;

import cn.jaldenex.bean.data.GameDetailData;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;
import cn.jaldenex.bean.game.detail.GameDetailNoticeBean;
import cn.jaldenex.bean.game.speed.GameHelperTypeItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.ArrayList;
import java.util.List;

public class GameDetailItemsPresenter extends PagedListModel<GameDetailView, GameDetailItemBean> {

    /**
     * Reset to 0 on each loadData and incremented only by the top slot, so it is 0 or 1.
     */
    public int itemCount = 0;

    public EntityResponseBean<GameDetailData> detailResponse;

    public String keyword = "";
    public boolean hasPlug;
    public String plugName = "";

    /**
     * Called only from loadHelperTypes, and only for a non-empty result; there is no null check.
     */
    public ItemsCallback listener;

    public GameDetailItemsPresenter(ItemsCallback listener){
        this.listener = listener;
    }

    public int getItemCount() {
        return itemCount;
    }

    public interface ItemsCallback{
        void onItemsLoaded(int itemCount, List<GameHelperTypeItemBean> mGameHelperTypes);
    }

    /**
     * Returns a new list without entries of type 99, leaving the input unchanged. For example,
     * types [1, 99, 3] give [1, 3]; null gives an empty list.
     */
    public List<GameHelperTypeItemBean> filterTypes(List<GameHelperTypeItemBean> data) {
        if (data == null){
            return new ArrayList<>();
        }
        List<GameHelperTypeItemBean> mGameHelperTypes = new ArrayList<>();
        for (GameHelperTypeItemBean itemBean : data) {
            if (itemBean.type != 99) {
                mGameHelperTypes.add(itemBean);
            }
        }
        return mGameHelperTypes;
    }

    public void loadHelperTypes(){
        // A null or empty keyword skips the request. An empty result leaves the listener uncalled,
        // and failures add no handling beyond the dispatcher.
        if (TextUtils.isEmpty(keyword)){
            return;
        }
        BoosterServerApi.requestAck(activity, hasPlug, plugName, keyword, "", new CallbackDispatcher<List<GameHelperTypeItemBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<GameHelperTypeItemBean>> bean) {
                super.onSuccess(bean);
                if (bean.data == null || bean.data.isEmpty())
                    return;
                listener.onItemsLoaded(itemCount, filterTypes(bean.data));
            }

            @Override
            public void onFailure(EntityResponseBean<List<GameHelperTypeItemBean>> bean) {
                super.onFailure(bean);
            }
        });
    }

    public void setHeader(boolean hasPlug, String plugName) {
        this.hasPlug = hasPlug;
        this.plugName = plugName;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setDetailResponse(EntityResponseBean<GameDetailData> bean) {
        detailResponse = bean;
    }

    @Override
    public void loadData() {
        itemCount = 0;
        // This assumes detailResponse and its nested detail are non-null; detailBean.game is also
        // dereferenced below.
        GameDetailBean detailBean = detailResponse.data.mGameDetailResponseBean.data;
        List<GameDetailItemBean> list = new ArrayList<>();
        // The numbers are the item view types
        if (detailBean.topArticleList != null) {
            // The top slot holds at most one item, in this priority: article list (1000), single
            // article (0), plug placeholder (11). If both article fields are set, only 1000 is
            // added.
            GameDetailItemBean itemBean = new GameDetailItemBean(1000);
            itemBean.topArticleList = detailBean.topArticleList;
            list.add(itemBean);
            itemCount++;
        } else if (detailBean.topArticle != null) {
            GameDetailItemBean itemBean = new GameDetailItemBean(0);
            itemBean.topArticle = detailBean.topArticle;
            list.add(itemBean);
            itemCount++;
        } else if (hasPlug) {
            list.add(new GameDetailItemBean(11));
            itemCount++;
        }
        if (!TextUtils.isEmpty(detailBean.game.editorRecommend)) {
            // A notice item is added only when editorRecommend is non-empty, and it copies the
            // message and redirection fields from the game.
            GameDetailItemBean itemBean = new GameDetailItemBean(1);
            GameDetailNoticeBean noticeBean = new GameDetailNoticeBean();
            itemBean.noticeBean = noticeBean;
            noticeBean.editorRecommend = detailBean.game.editorRecommend;
            noticeBean.messageTitle = detailBean.game.messageTitle;
            noticeBean.redirectionTitle = detailBean.game.redirectionTitle;
            noticeBean.redirectionType = detailBean.game.redirectionType;
            noticeBean.redirectionPara = detailBean.game.redirectionPara;
            noticeBean.redirectionAlertTitle = detailBean.game.redirectionAlertTitle;
            list.add(itemBean);
        }

        boolean isPicNotEmpty = detailBean.pictures != null && detailBean.pictures.size() > 0;
        boolean isPicIntroNotEmpty = detailBean.detail != null && !TextUtils.isEmpty(detailBean.detail.pics);
        // The picture item appears when either the picture list or the detail's pics text is
        // non-empty.
        if (isPicNotEmpty || isPicIntroNotEmpty) {
            GameDetailItemBean itemBean = new GameDetailItemBean(3);
            itemBean.gameDetailBean = detailBean;
            list.add(itemBean);
        }

        // This item is skipped for plug pages and switch games; the block below uses the same
        // test.
        if (!hasPlug && !detailBean.isSwitchGame()) {
            GameDetailItemBean itemBean = new GameDetailItemBean(4);
            itemBean.gameDetailBean = detailBean;
            list.add(itemBean);
        }

        // Item 5 is always added, whatever the data. For example, a page with a single article, no
        // plug, a normal game, no pictures and no contacts yields types 0, 4, 5, 6 and 10, with
        // itemCount 1.
        GameDetailItemBean itemBean = new GameDetailItemBean(5);
        itemBean.gameDetailBean = detailBean;
        list.add(itemBean);

        boolean isListNotEmpty = detailBean.contactInfoList != null && detailBean.contactInfoList.size() > 0;
        if (isListNotEmpty) {
            GameDetailItemBean contactBean = new GameDetailItemBean(55);
            contactBean.gameDetailBean = detailBean;
            list.add(contactBean);
        }

        if (!hasPlug && !detailBean.isSwitchGame()) {
            // Inside this block item 6 is always added, while 8 and 9 depend on the small-type and
            // publisher lists being non-empty.
            GameDetailItemBean infoBean = new GameDetailItemBean(6);
            infoBean.gameDetailBean = detailBean;
            list.add(infoBean);
            if (BaseDataPresenter.hasNonEmptyListData(detailResponse.data.mSmallTypeResponseBean)) {
                GameDetailItemBean classifyBean = new GameDetailItemBean(8);
                classifyBean.mSmallTypeList = detailResponse.data.mSmallTypeResponseBean.data;
                classifyBean.gameDetailBean = detailBean;
                list.add(classifyBean);
            }
            if (BaseDataPresenter.hasNonEmptyArrayData(detailResponse.data.mPublisherResponseBean)) {
                if (!hasPlug) {
                    GameDetailItemBean publishBean = new GameDetailItemBean(9);
                    publishBean.mPublisherList = detailResponse.data.mPublisherResponseBean.data.list;
                    list.add(publishBean);
                }
            }
        }

        // The comment item is always last.
        GameDetailItemBean commentBean = new GameDetailItemBean(10);
        list.add(commentBean);

        // The list is emitted as one page, and the helper-type request starts only afterwards, so
        // helper types arrive after the items.
        EntityResponseBean data = new EntityResponseBean.Builder<List<GameDetailItemBean>>()
                .setList(list)
                .build();
        pageCallback.onSuccess(data);
        loadHelperTypes();
    }
}
