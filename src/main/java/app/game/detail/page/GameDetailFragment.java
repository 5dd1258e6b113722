/*
 * Drives a game detail page. restoreState reads the game id, display flags, plug parameters and
 * optional switch data from the saved bundle. loadData either gives the view an empty detail
 * response when switch data is present, or requests the third-party download-button info and the
 * full game detail in parallel. Once a detail loads it is kept in gameDetail, which
 * loadCommentList later fills with the user's first comment. The follow state is fetched when
 * login mode 1 is reported and can be toggled through a dynamic URL. A static helper starts the
 * speed-up flow for a package.
 */
package app.game.detail.page;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.dialog.DownloadTipDialog;
import app.emoji.DialogManager;
import app.speed.launch.SpeedLauncher;
import app.pay.huawei.UserManager;
import app.common.listener.ClickDispatcher;
import app.common.listener.ModeListener;
import app.api.BoosterServerApi;
import app.net.request.callback.CallbackDispatcher;
import app.net.request.api.game.comment.CommentListRequest;
import case_.try_.static_.goto_.break_.game.DynamicUrlRequest;
import case_.try_.static_.goto_.break_.game.FollowStatusRequest;
import case_.try_.static_.goto_.break_.game.ThirdDownloadBtnRequest;
import app.core.net.api.data.GameDetailResponseHandler;
import app.prefs.CommonPreferences;
import app.core.presenter.base.BaseDataPresenter;
import app.core.presenter.common.FragmentPager;
import app.view.game.detail.GameDetailActionView;
import app.util.ToastUtils;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.data.GameDetailData;
import cn.jaldenex.bean.game.GameBrowserGameInfoBean;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.ArrayList;
import java.util.List;

public class GameDetailFragment extends FragmentPager<GameDetailActionView> implements ModeListener {
    /**
     * Empty and false until restoreState fills these values from the bundle.
     */
    public String gameId = "";
    public boolean flag = false;
    public boolean showComments = false;
    public boolean scrollToTop = false;
    /**
     * Null until a detail request succeeds. loadCommentList attaches the user's comment to it only
     * when it is set.
     */
    public GameDetailBean gameDetail = null;
    /**
     * When this is non-null, loadData skips the network and loadCommentList sends switch mode 1.
     */
    public SwitchSpeedItemBean switchData = null;
    public boolean isAssistPlug;
    public String assistPlugToolId;

    @Override
    public void clearCallbacks() {
        super.clearCallbacks();

        UserManager.getInstance().removeListener(this);
    }

    @Override
    public void restoreState(Bundle savedBundle) {
        super.restoreState(savedBundle);
        // switchData read from "data" decides which path loadData takes.
        gameId = this.savedBundle.getString("id");
        flag = this.savedBundle.getBoolean("flag");
        showComments = this.savedBundle.getBoolean("flag_comment");
        scrollToTop = this.savedBundle.getBoolean("flag_comment_to_top");
        isAssistPlug = this.savedBundle.getBoolean("is_assist_plug");
        assistPlugToolId = this.savedBundle.getString("assist_plug_toolid");
        switchData = this.savedBundle.getParcelable("data");
    }

    /**
     * isCancel picks the endpoint and the toast. On success the view gets the opposite flag, so
     * isCancel true gives setFollowed(false). Failures add no handling beyond the dispatcher.
     */
    public void toggleFollow(final boolean isCancel) {
        DynamicUrlRequest request = new DynamicUrlRequest();
        request.setPath(isCancel ? "game/info/cancelFollow" : "game/info/follow");
        request.setGameId(gameId);
        request.attach(activity);
        request.setListener(new CallbackDispatcher<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> bean) {
                super.onSuccess(bean);
                if (isCancel) {
                    ToastUtils.getInstance().showLongResIdImmediate(R.string.Qp);
                } else {
                    ToastUtils.getInstance().showLongResIdImmediate(R.string.Rp);
                }
                model.setFollowed(!isCancel);
            }

        });
        request.execute();
    }

    @Override
    public void onModeChanged(int mode) {
        // 1: logged in
        if (1 == mode) {
            FollowStatusRequest request = new FollowStatusRequest();
            request.setGameId(gameId);
            request.attach(activity);
            request.setListener(new CallbackDispatcher<Boolean>() {
                @Override
                public void onSuccess(EntityResponseBean<Boolean> bean) {
                    super.onSuccess(bean);
                    model.setFollowed(bean.data);
                }

            });
            request.execute();
        }
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // The listener is removed in clearCallbacks. Registering does not call onModeChanged
        // itself, so the follow status is fetched only when UserManager reports a change.
        UserManager.getInstance().addListener(this);
    }

    @Override
    public void loadData() {
        if (switchData != null) {
            // The switch path makes no request and hands the view a response whose inner detail
            // response is empty.
            EntityResponseBean<GameDetailData> bean = new EntityResponseBean<>();
            bean.data = new GameDetailData();
            bean.data.mGameDetailResponseBean = new EntityResponseBean<>();
            model.onBrowserInfo(bean);
        } else {
            // The download-button request runs independently of the detail request, and its result
            // is shown on its own.
            loadGameInfo();
            GameDetailResponseHandler request = new GameDetailResponseHandler();
            request.setGameId(gameId);
            request.setParams(isAssistPlug, assistPlugToolId);
            executeRequest(request, new CallbackDispatcher<GameDetailData>() {
                @Override
                public void onSuccess(EntityResponseBean<GameDetailData> bean) {
                    super.onSuccess(bean);
                    gameDetail = bean.data.mGameDetailResponseBean.data;
                    // gameDetail is replaced by the response data, which may be null. When it is
                    // set, the top-level regions are copied into game.regions only when
                    // game.regions is null or empty, so a region list already on the game is never
                    // overwritten.
                    if (gameDetail != null && gameDetail.game != null) {
                        // 区服
                        if (gameDetail.regions != null && !gameDetail.regions.isEmpty()
                                && (gameDetail.game.regions == null || gameDetail.game.regions.isEmpty())) {
                            gameDetail.game.regions = gameDetail.regions;
                        }
                    }
                    model.onBrowserInfo(bean);
                }

                @Override
                public void onFailure(EntityResponseBean<GameDetailData> bean) {
                    super.onFailure(bean);
                    // The error view is skipped whenever bean.isNone(activity) returns true.
                    if (!bean.isNone(activity)) {
                        model.onDetailError(bean);
                    }
                }

            });
        }
    }

    public GameDetailBean getGameDetail() {
        return gameDetail;
    }

    public SwitchSpeedItemBean getSwitchData() {
        return switchData;
    }

    public void loadCommentList() {
        CommentListRequest request = new CommentListRequest();
        // Only the switch mode and game id are set; no page or order type is sent.
        request.setSwitchMode(hasSwitchData() ? 1 : 0);
        request.setGameId(gameId);
        executeRequest(request, new CallbackDispatcher<ArrayDataBean<CommentItemBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<CommentItemBean>> bean) {
                super.onSuccess(bean);
                if (gameDetail != null && BaseDataPresenter.hasNonEmptyArrayData(bean)) {
                    // Only the first comment is kept, and only when gameDetail is loaded. The
                    // view callbacks below run even when there is no comment.
                    gameDetail.mUserCommentBean = bean.data.list.get(0);
                }
                model.showError();
                model.showTagInfo();
            }

        });
    }

    public boolean isShowComments() {
        return showComments;
    }

    public boolean isScrollToTop() {
        return scrollToTop;
    }

    public boolean isFlag() {
        return flag;
    }

    public boolean hasSwitchData() {
        return switchData != null;
    }

    /**
     * Action 1 does nothing and action 2 always opens the dialog. Action 3 opens it only while the
     * preference is unset, and sets the flag before showing. Other values are ignored.
     */
    public void handleAction(int action, String packageName) {
        if (action == 1) {

        } else if (action == 2) {
            startSpeedPage(packageName);
        } else if (action == 3) {
            // Only shown the first time
            if (!CommonPreferences.getInstance().isTipShown()) {
                CommonPreferences.getInstance().setTipShown(true);
                startSpeedPage(packageName);
            }
        }
    }

    private void startSpeedPage(String packageName) {
        // The dialog's three listener callbacks are empty and its download option is hidden; it is
        // shown through DialogManager.
        DownloadTipDialog dialog = new DownloadTipDialog(activity, packageName, new DownloadTipDialog.Listener() {
            @Override
            public void onKnow() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onConfirm() {

            }
        }).hideDownload();
        DialogManager.getInstance().showDialogFor(dialog);
    }

    private void loadGameInfo() {
        ThirdDownloadBtnRequest request = new ThirdDownloadBtnRequest();
        executeRequest(request, new CallbackDispatcher<GameBrowserGameInfoBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameBrowserGameInfoBean> bean) {
                super.onSuccess(bean);
                // Both bean and bean.data are checked before showing. Failure is not handled here.
                if (bean != null && bean.data != null) {
                    model.showBrowserGame(bean.data);
                }
            }

        });
    }

    /**
     * Runs through dispatchWithFlag with true. Inside onAlternate it requests the game list with a
     * one-element JSON array built by concatenation; for example, a.b becomes ["a.b"].
     */
    public static void launchSpeedGame(final Context context, final String packageName) {
        BoxApplication.instance.dispatchWithFlag(new ClickDispatcher() {
            @Override
            public void onAlternate() {
                BoosterServerApi.requestMyGameList(context, "[\""
                                + packageName + "\"]",
                        new CallbackDispatcher<List<GameSpeedItemBean>>() {
                            @Override
                            public void onFailure(EntityResponseBean<List<GameSpeedItemBean>> bean) {
                                ToastUtils.getInstance().showLongImmediate(bean.msg);
                            }

                            @Override
                            public void onSuccess(EntityResponseBean<List<GameSpeedItemBean>> bean) {
                                // An empty or null result shows the same toast as a result with no
                                // speedGame entries.
                                if (bean.data == null || bean.data.isEmpty()) {
                                    ToastUtils.getInstance().showLongResIdImmediate(R.string.dr);
                                } else {
                                    // Only entries with a non-null speedGame are collected.
                                    List<GameSpeedCCBean> mList = new ArrayList<>();
                                    for (GameSpeedItemBean itemBean : bean.data) {
                                        if (itemBean.speedGame != null) {
                                            mList.add(itemBean.speedGame);
                                        }
                                    }
                                    if (mList.isEmpty()) {
                                        ToastUtils.getInstance().showLongResIdImmediate(R.string.dr);
                                    } else if (mList.size() == 1) {
                                        GameSpeedCCBean speedBean = mList.get(0);
                                        // A speed bean with an empty package name takes the
                                        // package name that was requested.
                                        if (TextUtils.isEmpty(speedBean.packageName)) {
                                            speedBean.packageName = packageName;
                                        }
                                        SpeedLauncher.startSpeed(context, speedBean);
                                    }
                                }
                            }
                        });
            }
        }, true);
    }
}
