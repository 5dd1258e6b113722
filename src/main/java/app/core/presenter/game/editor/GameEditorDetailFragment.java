/*
 * Builds the mixed row list for one editor recommendation page. loadData sends one request that
 * returns the recommendation, a QQ group and the first comment page. It turns the recommendation
 * into header rows in items, then either appends the comments through showComments or publishes
 * the header rows alone. loadPage fetches later comment pages through the same showComments path.
 * setActivity, setHandler and setModel pass their argument on to the gift and comment helpers, so
 * all three share one activity, handler and view.
 */
package app.core.presenter.game.editor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import app.net.request.callback.CallbackDispatcher;
import app.core.net.api.data.GameEditorResponseHandler;
import app.net.request.api.game.comment.AppTopicCommentListRequest;
import app.core.presenter.base.BaseDataPresenter;
import app.gift.ui.GiftItemController;
import app.core.presenter.common.PagedListModel;
import app.core.presenter.store.ExchangeActionPage;
import app.ui.adapter2.MixedItemAdapter;
import app.view.game.recommend.EditorRecommendListView;

import cn.jaldenex.R;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.data.GameEditorDataBean;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.bean.game.recommend.EditorUserInfo;
import cn.jaldenex.bean.game.recommend.GameEditorRecommendBean;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.QqGroup;
import cn.jaldenex.bean.store.StoreGoodsItemBean;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏编辑器详情
 */

public class GameEditorDetailFragment extends PagedListModel<EditorRecommendListView, BaseBean> {

    /**
     * Row type codes carried by each EditorItemTypeBean. loadData uses codes 0 to 19 for header
     * rows, and showComments uses 21 to 25 for the comment section. Codes 3, 8, 13, 14 and 17 are
     * never given to a row in this class.
     */
    public static final int TYPE_PIC_URL = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_USER_INFO = 2;
    public static final int TYPE_ITEM_OTHER_3 = 3;
    public static final int TYPE_ITEM_VIDEO = 4;
    public static final int TYPE_ITEM_ARTICLE = 5;
    public static final int TYPE_ITEM_GAME = 6;
    public static final int TYPE_ITEM_TOPIC = 7;
    public static final int TYPE_ITEM_OTHER_8 = 8;
    public static final int TYPE_QQ_GROUP = 11;
    public static final int TYPE_ITEM_OTHER_12 = 12;
    public static final int TYPE_ITEM_OTHER_13 = 13;
    public static final int TYPE_ITEM_OTHER_14 = 14;
    public static final int TYPE_ITEM_OTHER_15 = 15;
    public static final int TYPE_ITEM_OTHER_16 = 16;
    public static final int TYPE_ITEM_OTHER_17 = 17;
    public static final int TYPE_ITEM_OTHER_18 = 18;
    public static final int TYPE_ITEM_OTHER_19 = 19;
    public static final int TYPE_COMMENT_COUNT = 21;
    public static final int TYPE_COMMENT = 22;
    public static final int TYPE_EMPTY_COMMENT = 23;
    public static final int TYPE_END_OF_LIST = 24;
    public static final int TYPE_SPACER = 25;

    /**
     * Set by loadData from the response. A null value there shows a toast and finishes the
     * activity instead of building rows.
     */
    public GameEditorRecommendBean editorRecommend;
    public QqGroup qqGroup;
    /**
     * Stays 0 when the saved "id" is missing or not all digits.
     */
    public int gameId;
    public MixedItemAdapter loader;
    /**
     * Sent as the order type of every comment request and as the editor type of the loadData
     * request.
     */
    public int sortType = 0;
    /**
     * Runs goods exchanges for onGoodsSelected.
     */
    public ExchangeActionPage commentPresenter = new ExchangeActionPage();

    /**
     * Header rows built by loadData. The first comment page is added to a copy of this list, so
     * the list itself only ever holds header rows.
     */
    public List<BaseBean> items = new ArrayList<>();
    public List<BaseBean> cachedComments = new ArrayList<>();
    public List<BaseBean> pendingComments = new ArrayList<>();
    public GiftItemController giftPresenter = new GiftItemController();

    public QqGroup getQqGroup() {
        return qqGroup;
    }

    public GameEditorRecommendBean getEditorRecommend() {
        return editorRecommend;
    }

    @Override
    public void restoreState(Bundle arguments) {
        super.restoreState(arguments);
        // the id comes from the bundle kept by the base model
        String id = savedBundle.getString("id");
        // The digit check comes before parseInt, so "42" becomes 42 while "" or "4a" becomes 0
        // instead of reaching parseInt.
        if (TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id)) {
            gameId = 0;
        } else {
            gameId = Integer.parseInt(id);
        }
        giftPresenter.restoreState(arguments);
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        giftPresenter.setActivity(activity);
        commentPresenter.setActivity(activity);
    }

    @Override
    public void setHandler(Handler handler) {
        super.setHandler(handler);
        giftPresenter.setHandler(handler);
        commentPresenter.setHandler(handler);
    }

    @Override
    public void loadPage(final int page) {
        super.loadPage(page);
        AppTopicCommentListRequest request = new AppTopicCommentListRequest();
        request.setPage(page);
        request.setAppTopicId(String.valueOf(gameId));
        request.setOrderType(String.valueOf(sortType));
        // A private callback is used instead of pageCallback, so page data can be turned into rows
        // by showComments before pageCallback sees it.
        sendRequest(request, new CallbackDispatcher<ArrayDataBean<CommentItemBean>>() {
            @Override
            public void onFinish(EntityResponseBean<ArrayDataBean<CommentItemBean>> value) {
                super.onFinish(value);
                // pageCallback gets a response carrying only the base class's current and total
                // page. The rows themselves reach it through showComments in onSuccess.
                pageCallback.onFinish(new EntityResponseBean.Builder<>().setCurrentPage(getCurrentPage()).setTotalPage(getTotalPage()).build());
            }

            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<CommentItemBean>> value) {
                super.onSuccess(value);
                // page == 1 becomes the update flag. The first page is prefixed with the header
                // rows and a count row, while later pages carry only comment rows.
                showComments(value, page == 1);
            }

            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<CommentItemBean>> value) {
                super.onFinish(value);
                pageCallback.onFailure(new EntityResponseBean.Builder<>().setCurrentPage(getCurrentPage()).setTotalPage(getTotalPage()).build());
            }
        });
    }

    /**
     * Turns one comment response into rows and publishes them through pageCallback.onSuccess. When
     * update is true, the rows start with a copy of items, so items itself keeps only header rows.
     * For example, a last page (currentPage 3 of 3) with two comments gives spacer, comment,
     * spacer, comment, spacer, end-of-list.
     */
    public void showComments(EntityResponseBean<ArrayDataBean<CommentItemBean>> value, boolean update) {
        List<BaseBean> temp = new ArrayList<>();
        if (update) {
            temp.addAll(items);
        }
        //总页数
        int totalPage = 0;
        //当前页数
        int currentPage = 1;
        // If the response or its data is null, the defaults of page 1 of 0 are published with only
        // the copied header rows, if any.
        if (value != null && value.data != null) {
            currentPage = value.data.currentPage;
            totalPage = value.data.totalPage;
            if (update) {
                // The count row sits between the header rows and the first comment, only on an
                // updating call.
                temp.add(new EditorItemTypeBean(Integer.valueOf(value.data.totalCount), TYPE_COMMENT_COUNT));
            }
            List<CommentItemBean> list = value.data.list;
            if (BaseDataPresenter.isNotEmptyList(list)) {
                for (CommentItemBean bean : list) {
                    // A spacer row comes before every comment row.
                    temp.add(new EditorItemTypeBean(new BaseBean(), TYPE_SPACER));
                    temp.add(new EditorItemTypeBean(bean, TYPE_COMMENT));
                }
            }
            // The empty row carries gameId as a string. The end-of-list pair is added only on the
            // last page and never when totalPage is 0.
            if (value.data.totalCount == 0) {
                //没有评论
                temp.add(new EditorItemTypeBean(String.valueOf(gameId), TYPE_EMPTY_COMMENT));
            } else if (value.data.totalPage == value.data.currentPage && value.data.totalPage != 0) {
                //没有更多评论
                temp.add(new EditorItemTypeBean(new BaseBean(), TYPE_SPACER));
                temp.add(new EditorItemTypeBean(new BaseBean(), TYPE_END_OF_LIST));
            }

        }
        pageCallback.onSuccess(new EntityResponseBean.Builder<>()
                .setCurrentPage(currentPage).setTotalPage(totalPage)
                .setList(temp).build());
    }


    public void onGoodsSelected(StoreGoodsItemBean bean) {
        // The goods id is passed as a string, with false as the second argument.
        commentPresenter.exchange(String.valueOf(bean.id), false);
    }

    public void onGiftSent(GiftItemBean giftItemBean) {
        // Gift handling is left to giftPresenter, which shares this model's activity, handler and
        // view.
        giftPresenter.dispatchGiftAction(giftItemBean);
    }

    public void onGiftReceived(GiftItemBean giftItemBean) {
        giftPresenter.checkAndExchange(giftItemBean);
    }

    public void reload() {
        // Invokes the base class's loadData implementation rather than the override below.
        super.loadData();
    }

    /**
     * Choosing the sort already in use returns early. A new value is stored before the reload, so
     * requests sent during the reload read it.
     */
    public void setSortType(int sortType) {
        if (this.sortType == sortType) {
            return;
        }
        this.sortType = sortType;
        super.loadData();

    }

    @Override
    public void setModel(EditorRecommendListView view) {
        // The same view object is handed to both helpers, so their results reach the same screen.
        super.setModel(view);
        giftPresenter.setModel(view);
        commentPresenter.setModel(view);
    }


    @Override
    public void loadData() {
        GameEditorResponseHandler request = new GameEditorResponseHandler();
        request.setGameId(gameId);
        request.setEditorType(sortType);
        sendRequest(request, new CallbackDispatcher<GameEditorDataBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameEditorDataBean> value) {
                super.onSuccess(value);
                editorRecommend = value.data.mEditorDetailResponse.data;
                qqGroup = value.data.mQQGroupBean;
                // With no recommendation, the page cannot be built, so items and the view are left
                // untouched.
                if (editorRecommend == null) {
                    ToastUtils.getInstance().showLongResIdImmediate(R.string.Sp);
                    activity.finish();
                    return;
                }
                model.onEditorRecommend(editorRecommend);
                // Clearing first keeps a repeated load, for example after a sort change, from
                // stacking a second set of header rows. Picture, title and user info always lead,
                // in that order.
                items.clear();
                items.add(new EditorItemTypeBean(editorRecommend.picUrl, TYPE_PIC_URL));
                items.add(new EditorItemTypeBean(editorRecommend.title, TYPE_TITLE));
                items.add(new EditorItemTypeBean(new EditorUserInfo(editorRecommend.appTopicUser, editorRecommend.createTime, editorRecommend.viewCount, editorRecommend.tagName), TYPE_USER_INFO));
                List<EditorItemBean> editorItems = editorRecommend.items;
                if (editorItems != null && !editorItems.isEmpty()) {
                    for (EditorItemBean bean : editorRecommend.items) {
                        // Items without a topic item or without content are dropped.
                        if (bean.appTopicItem == null || bean.appTopicItem.getContent() == null) {
                            continue;
                        }
                        // Maps the item's objectType to a row code. Type 2 also needs a game, type
                        // 4 shows the footer once per topic item, and type 7 or any value outside
                        // 1 to 11 adds no row.
                        switch (bean.appTopicItem.objectType) {
                            case 1:
                                items.add(new EditorItemTypeBean(bean, TYPE_ITEM_ARTICLE));
                                break;
                            case 2:
                                if (bean.game != null) {
                                    items.add(new EditorItemTypeBean(bean, TYPE_ITEM_GAME));
                                }
                                break;
                            case 3:
                                items.add(new EditorItemTypeBean(bean, TYPE_ITEM_VIDEO));
                                break;
                            case 4:
                                model.showEditorFooter();
                                items.add(new EditorItemTypeBean(bean, TYPE_ITEM_TOPIC));
                                break;
                            case 5:
                                items.add(new EditorItemTypeBean(bean, TYPE_ITEM_OTHER_12));
                                break;
                            case 6:
                                items.add(new EditorItemTypeBean(bean, TYPE_ITEM_OTHER_15));
                                break;
                            case 8:
                            case 9:
                                // object type 8 is an inner link
                                bean.isInnerLink = bean.appTopicItem.objectType == 8;
                                items.add(new EditorItemTypeBean(bean, TYPE_ITEM_OTHER_16));
                                break;
                            case 10:
                                items.add(new EditorItemTypeBean(bean, TYPE_ITEM_OTHER_18));
                                break;
                            case 11:
                                items.add(new EditorItemTypeBean(bean, TYPE_ITEM_OTHER_19));
                                break;
                            default:
                                break;

                        }
                    }
                }
                // The QQ group row is added after all content rows, even when qqGroup is null.
                items.add(new EditorItemTypeBean(qqGroup, TYPE_QQ_GROUP));
                // With comments open, showComments appends the first comment page to a copy of
                // items. Otherwise items itself is published with the base class's page numbers.
                if (editorRecommend.isOpenComment()) {
                    showComments(value.data.mArticleCommentResponse, true);
                } else {
                    pageCallback.onSuccess(new EntityResponseBean.Builder<>().setCurrentPage(getCurrentPage()).setTotalPage(getTotalPage()).setList(items).build());
                }
            }

            @Override
            public void onFailure(EntityResponseBean<GameEditorDataBean> value) {
                super.onFailure(value);
                // The view gets the failure list only when isNone(activity) returns false.
                if (!value.isNone(activity)) {
                    model.onPageLoadFailed(EntityResponseBean.BaseBeanFailList);
                }
            }
        });
    }


}
