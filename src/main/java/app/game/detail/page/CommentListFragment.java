/*
 * Loads a game's comment list in pages, tracks which sort order is requested, and updates the
 * user's own comment row when login state changes. A normal load goes through loadComments(false),
 * which sends one combined request whose result fills the user's comment, the star summary and the
 * first comment page. reload and setCommentType take the superclass load path instead, and
 * loadPage builds a plain page request. setGameDetail must be called before loadPage, because
 * loadPage reads gameDetail without a null check. onPageResume registers this object with
 * UserManager and clearCallbacks removes it.
 */
package app.game.detail.page;

import app.tracking.events.GameDetailEvents;
import app.pay.huawei.UserManager;
import app.common.listener.ModeListener;
import app.net.request.callback.CallbackDispatcher;
import app.net.request.api.game.comment.CommentListRequest;
import case_.try_.static_.goto_.break_.game.GameDetailCommentsRequest;
import app.core.presenter.base.BaseDataPresenter;
import app.core.presenter.common.PagedListModel;
import app.view.game.detail.CommentView;

import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.game.comment.CommentStarBean;
import cn.jaldenex.bean.game.detail.GameDetailCommentDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

public class CommentListFragment extends PagedListModel<CommentView, CommentItemBean> implements ModeListener{

    /**
     * Sort-order codes. loadPage sends them as a string and the combined request sends them as an
     * int; values other than 1 and 2 are tracked as the default order.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_HOT = 1;
    public static final int TYPE_NEW = 2;

    /**
     * Starts as TYPE_HOT, so the first load asks for hot comments until setCommentType changes it.
     */
    public int commentType = TYPE_HOT;

    public String gameId;

    public GameDetailBean gameDetail;

    /**
     * Removes the listener added in onPageResume, so UserManager stops calling onModeChanged after
     * the page is torn down.
     */
    @Override
    public void clearCallbacks() {
        super.clearCallbacks();

        UserManager.getInstance().removeListener(this);
    }

    @Override
    public void loadPage(int page) {
        // Tracking runs only for the first page, so scrolling to later pages does not log the sort
        // choice again.
        if (page == 1){
            if (TYPE_HOT == commentType) {
                GameDetailEvents.trackDetailReviewHot();
            } else if (TYPE_NEW == commentType) {
                GameDetailEvents.trackDetailReviewNew();
            } else {
                GameDetailEvents.trackDetailReviewDefault();
            }
        }

        CommentListRequest request = new CommentListRequest();
        // This dereferences gameDetail without a check, so it throws a NullPointerException if
        // setGameDetail has not been called. It reads gameDetail.mGameType, not the game.mGameType
        // field that getGameType returns.
        request.setSwitchMode(gameDetail.mGameType);
        request.setPage(page);
        // The code is sent as text; for example, TYPE_NEW becomes "2".
        request.setOrderType(String.valueOf(commentType));
        request.setGameId(gameId);
        executeRequest(request, pageCallback);
    }

    /**
     * The mode argument is ignored and login state is read directly. Logged in: the user's head
     * icon goes to showMessage. Logged out: the user's comment is cleared and an empty message is
     * shown.
     */
    @Override
    public void onModeChanged(int mode) {
        if (UserManager.getInstance().isLogin()) {
            model.showMessage(UserManager.getInstance().getUserInfo().headIcon);
        } else {
            model.updateComment(null, false);
            model.showMessage("");
        }
    }

    public GameInfo getGameInfo(){
        // Returns null until setGameDetail supplies a detail.
        if (gameDetail != null){
            return gameDetail.getGameInfo();
        }
        return null;
    }

    @Override
    public void onPageResume() {
        super.onPageResume();

        // 1: logged in, 2: logged out
        int mode = 2;
        if (UserManager.getInstance().isLogin()){
            mode = 1;
        }

        // The view is synced with the current login state on every resume, before the listener is
        // registered for later changes.
        onModeChanged(mode);

        UserManager.getInstance().addListener(this);
    }

    /**
     * Returns 0 when either gameDetail or its game is null.
     */
    public int getGameType(){
        if (gameDetail != null) {
            PraiseBean praise = gameDetail.game;
            if (praise != null) {
                return praise.mGameType;
            }
        }
        return 0;
    }

    public void setCommentType(int commentType) {
        // The new order is stored before reload, so the reload requests it.
        this.commentType = commentType;
        reload();
    }

    public void reload() {
        loadComments(true);
    }

    public void loadComments(boolean isReload){
        // true takes the superclass load path and bypasses this class's override. false sends
        // the combined request for the user's comment, the star summary and the first comment
        // page.
        if (isReload){
            super.loadData();
        }else {
            GameDetailCommentsRequest request = new GameDetailCommentsRequest();
            request.setGameDetail(gameDetail);
            request.setGameId(gameId);
            request.setOrderType(commentType);
            executeRequest(request, new CallbackDispatcher<GameDetailCommentDataBean>() {
                @Override
                public void onSuccess(EntityResponseBean<GameDetailCommentDataBean> bean) {
                    super.onSuccess(bean);

                    // The default-review event is tracked on every successful combined load,
                    // whatever commentType is.
                    GameDetailEvents.trackDetailReviewDefault();

                    boolean isLogin = UserManager.getInstance().isLogin();
                    // The user's comment is shown only when logged in and the nested response has
                    // a non-empty list, in which case its first element is used. Otherwise null is
                    // passed.
                    if (isLogin){
                        if (BaseDataPresenter.hasNonEmptyArrayData(bean.data.mGameDetailUserCommentResponseBean)){
                            model.updateComment(bean.data.mGameDetailUserCommentResponseBean.data.list.get(0), isLogin);
                        }else {
                            model.updateComment(null, isLogin);
                        }
                    }else {
                        model.updateComment(null, isLogin);
                    }

                    // Missing star data falls back to the shared CommentStarBeanFailBean data, so
                    // showStar always receives a value.
                    if (BaseDataPresenter.hasAnyData(bean.data.mCommentStarBeanEntityResponseBean)){
                        model.showStar(bean.data.mCommentStarBeanEntityResponseBean.data);
                    }else {
                        model.showStar(CommentStarBean.CommentStarBeanFailBean.data);
                    }

                    // The nested comment page goes through pageCallback, so it is handled the same
                    // way as a page from loadPage.
                    pageCallback.onSuccess(bean.data.mGameDetailCommentResponseBean);
                }

                @Override
                public void onFailure(EntityResponseBean<GameDetailCommentDataBean> bean) {
                    super.onFailure(bean);

                    // A failed combined request is reported to the paged list as the shared
                    // CommentItemBeanListFail response.
                    pageCallback.onFailure(CommentItemBean.CommentItemBeanListFail);
                }
            });
        }
    }

    /**
     * Only stores the value and starts no load.
     */
    public void setGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public void loadData() {
        // Each load uses the combined request rather than a plain page load.
        loadComments(false);
    }
}
