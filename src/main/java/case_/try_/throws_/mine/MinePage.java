/*
 * Backs the account screen: loads the user center and coupon state, and turns the screen's taps
 * into tracked navigation. Most open methods first send a tracking event through ShareHelper and
 * then open a page through a navigator; several hand the navigation to BoxApplication.dispatch
 * inside a ClickDispatcher's onAlternate instead of opening it directly. The user-center, coupon,
 * invite-code, exchange and invite-count flows send requests whose CallbackDispatcher results
 * update the view, toasts or UserManager. rewardChecked is shared between loadUserCenter's success
 * callback and its guard, so after one success, logged-out loads send no request.
 */
package case_.try_.throws_.mine;

import app.dialog.InvitationDialog;
import app.dialog.InviteCodeDialog;
import app.message.ConfigManager;
import app.emoji.DialogManager;
import app.navigation.IntentNavigator;
import app.navigation.LoginNavigator;
import app.navigation.MiscNavigator;
import app.navigation.VideoNavigator;
import app.navigation.WebPageNavigator;
import app.box.helper.tracking.EventReporter;
import app.tracking.events.LoginEvents;
import app.tracking.events.ShareHelper;
import app.pay.huawei.UserManager;
import app.common.listener.ClickDispatcher;
import app.core.net.api.data.UserInfoResponseHandler;
import app.request.user.ConvertCdkey;
import app.request.user.MyAllCouponList;
import app.request.user.SetInviteCode;
import app.request.user.UserCenterDetail;
import app.net.request.ApiRequest;
import app.net.request.callback.CallbackDispatcher;
import app.ui.dialog.task.TaskProgressDialog;
import ui.account.LoginAwareBaseFragment;
import app.core.contract.user.UserInfoListener;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.coupons.DiscountCouponsResultBean;
import cn.jaldenex.bean.data.ManagerData;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserCenterDetailBean;
import cn.jaldenex.bean.user.UserInfoBean;

import app.util.ToastUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MinePage extends LoginAwareBaseFragment<UserInfoListener> {

    /**
     * Set by loadUserCenter's success callback; while logged out and true, loadUserCenter skips
     * its request.
     */
    public boolean rewardChecked;

    /**
     * Records the message-center event, then opens the message center from the onAlternate
     * callback given to BoxApplication.dispatch.
     */
    public static void openMessageCenter(int type) {
        ShareHelper.trackMessageCenter();
        BoxApplication.instance.dispatch(new ClickDispatcher() {
            @Override
            public void onAlternate() {
                LoginNavigator.openMessageCenter(BoxApplication.instance);
            }
        });
    }

    /**
     * Opens my games (favourites and reservations) at the given tab, after login.
     */
    public static void openFollowList(final int index) {
        ShareHelper.trackFollowedGames();
        BoxApplication.instance.dispatch(new ClickDispatcher() {
            @Override
            public void onAlternate() {
                // index selects the tab that the user games page opens on.
                LoginNavigator.openUserGames(BoxApplication.instance, index);
            }
        });
    }

    @Override
    public void loadUserInfo() {
        // Entrance 1 is sent when logged in and 3 when not; onLoginRequired also uses 3.
        loadUserCenter(UserManager.getInstance().isLogin() ? 1 : 3);
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean userInfoBean) {
        // 获取到用户信息数据后显示用户头像等信息
        view.onUserInfo(userInfoBean);
    }

    @Override
    public void onLoginRequired() {
        loadUserCenter(3);
        // The view is given an empty UserInfoBean rather than null.
        view.onUserInfo(new UserInfoBean());
    }

    public void loadUserCenter(int entrance) {
        // Once a request has succeeded, a logged-out refresh only stops the refresh indicator and
        // sends nothing.
        if (!UserManager.getInstance().isLogin() && rewardChecked) {
            view.stopRefresh();
            return;
        }
        UserInfoResponseHandler handler = new UserInfoResponseHandler();
        // The entrance value is forwarded to the request as its login flag.
        handler.setLoginFlag(entrance);
        executeRequest(handler, new CallbackDispatcher<ManagerData>() {
            // onStart has an empty body and no super call, so the parent's start handling does not
            // run for this request.
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(EntityResponseBean<ManagerData> responseBean) {
                super.onFinish(responseBean);
                // Every finish ends by running the page's onError and stopping the refresh.
                MinePage.this.onError();
                view.stopRefresh();
            }

            @Override
            public void onSuccess(EntityResponseBean<ManagerData> responseBean) {
                // Only the flag is recorded; the response data is not passed to the view here.
                rewardChecked = true;
            }
        });
    }

    public void loadCouponInfo() {
        // Both guards return silently: nothing is requested when the coupon feature is off or the
        // user is logged out.
        if (!ConfigManager.getInstance().isCouponFunctionOn()) {
            // 不显示优惠券功能
            return;
        }

        if (!UserManager.getInstance().isLogin()) {
            // 未登录
            return;
        }

        ApiRequest<List<DiscountCouponsResultBean.DiscountCouponsBean>> request =
                new MyAllCouponList();
        request.setListener(new CallbackDispatcher<List<DiscountCouponsResultBean.DiscountCouponsBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<DiscountCouponsResultBean.DiscountCouponsBean>> responseBean) {
                super.onSuccess(responseBean);
                // A null response, null data or an empty list all count as no coupons; a list of 3
                // coupons stores 1, an empty list stores 0.
                boolean hasCoupons = responseBean != null
                        && responseBean.data != null && responseBean.data.size() > 0;
                UserManager.getInstance().setDiscountCoupons(hasCoupons ? 1 : 0);
            }
        });
        // This request runs through its own execute rather than executeRequest.
        request.execute();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The coupon flag is refreshed on every load while logged in.
        if (UserManager.getInstance().isLogin()) {
            loadCouponInfo();
        }
    }

    public void openBindPhone() {
        // Shares the game-download tracking event with openDownload before opening the default
        // game manager.
        ShareHelper.trackGameDownload();
        WebPageNavigator.openDefaultGameManager(activity);
    }

    public void showInviteCodeDialog() {
        ShareHelper.trackInviteCode();
        // The submit listener sends the code; on failure the dialog stays open and the server
        // message is toasted, on success dialogs of its class are dismissed.
        DialogManager.getInstance().showCaseDialog(activity, new InvitationDialog.SubmitListener() {
            @Override
            public void onSubmit(InvitationDialog dialog, String inviteCode) {
                submitInviteCode(inviteCode, new CallbackDispatcher<String>() {
                    @Override
                    public void onSuccess(EntityResponseBean<String> bean) {
                        super.onSuccess(bean);
                        DialogManager.getInstance().dismissDialogsOfClass(
                                activity, InvitationDialog.class);
                        ToastUtils.getInstance().showLongImmediate("邀请码设置成功！");
                        // Marks the inviter as bound in UserManager once the server accepts the
                        // code.
                        UserManager.getInstance().markInviterBound();
                        view.showMessage(activity.getString(R.string.b7), true);
                    }

                    @Override
                    public void onFailure(EntityResponseBean<String> bean) {
                        super.onFailure(bean);
                        ToastUtils.getInstance().showLongImmediate(bean.msg);
                    }
                });
            }
        });
    }

    public void submitInviteCode(String inviteCode, CallbackDispatcher<String> callbackDispatcher) {
        SetInviteCode request = new SetInviteCode();
        request.setInviteCode(inviteCode);
        // The caller's dispatcher receives the result; showInviteCodeDialog supplies one that
        // handles the dialog and toasts.
        executeRequest(request, callbackDispatcher);
    }

    public void openAccountBuyPage() {
        ShareHelper.trackAccountPurchase();
        WebPageNavigator.openAccountBuyPage(activity);
    }

    public void openAccountSettingsPage() {
        ShareHelper.trackSettings();
        LoginNavigator.openAccountSettings(activity);
    }

    public void openPrivacy() {
        ShareHelper.trackPrivacyPolicy();
        // Fixed URL with its title from a string resource; openService follows the same pattern.
        WebPageNavigator.openUrl(activity,
                "http://resource.appsite.example/h5/htmls/private.html",
                getStringById(R.string.Sj));
    }

    public void openService() {
        ShareHelper.trackUserAgreement();
        WebPageNavigator.openUrl(activity,
                "http://resource.appsite.example/h5/htmls/service.html",
                getStringById(R.string.Xj));
    }

    public void openCommonQuestions() {
        ShareHelper.trackFaq();
        // The page URL comes from ConfigManager and its title is fixed text.
        WebPageNavigator.openUrlWithTitle(activity,
                ConfigManager.getInstance().getWapUrl(),
                "常见问题",
                true);
    }

    public void openRecharge() {
        ShareHelper.trackGameTopUp();
        // 游戏代充
        ToastUtils.getInstance().showShortResIdImmediate(R.string.Pp);
        // A short toast is shown before the charge page opens.
        WebPageNavigator.openUrlWithTitle(activity,
                ConfigManager.getInstance().getGameChargeUrl(),
                "游戏代充",
                true);
    }

    public void exchangeCoupon() {
        ShareHelper.trackExchangeMembership();
        // 兑换优惠劵
        DialogManager.getInstance().showChoiceDialog(activity, new InviteCodeDialog.OnSubmitListener() {
            @Override
            public void onSubmit(@NotNull String code) {
                // Each submitted code goes out as a new ConvertCdkey request.
                ConvertCdkey request = new ConvertCdkey();
                request.setCdkey(code);
                executeRequest(request, new CallbackDispatcher<String>() {
                    @Override
                    public void onSuccess(EntityResponseBean<String> bean) {
                        super.onSuccess(bean);
                        DialogManager.getInstance().dismissDialogsOfClass(activity, InviteCodeDialog.class);
                        ToastUtils.getInstance().showLongImmediate("兑换成功！");
                        // A successful exchange reloads user info through loadUserInfo, so the
                        // entrance is chosen again from the login state.
                        MinePage.this.loadUserInfo();
                    }

                    @Override
                    public void onFailure(EntityResponseBean<String> bean) {
                        super.onFailure(bean);
                        ToastUtils.getInstance().showLongImmediate(bean.msg);
                    }
                });
            }
        });
    }

    public void openRealNameAuth() {
        // Opens real-name authentication without a tracking event.
        WebPageNavigator.openRealNameAuth(activity);
    }

    public void openMyOrders() {
        // Tracked under the edit-profile event; the orders page opens from the dispatcher
        // callback.
        ShareHelper.trackEditProfile();
        BoxApplication.instance.dispatch(new ClickDispatcher() {
            @Override
            public void onAlternate() {
                LoginNavigator.openMyOrders(activity);
            }
        });
    }

    public void openGameTopic() {
        ShareHelper.trackTools();
        // Passes null as the second argument to openSpeedItem.
        IntentNavigator.openSpeedItem(activity, null);
    }

    public void openQqGroup() {
        ShareHelper.trackJoinPlayerGroup();
        // Empty title with flags true, false, true; openUserScoreUrl opens its URL the same way.
        WebPageNavigator.openWebPageWithFlags(activity,
                ConfigManager.getInstance().getWapQqGroup(),
                "",
                true, false, true);
    }

    public void openSpeedDetail() {
        ShareHelper.trackShareAccelerator();
        IntentNavigator.openDefaultSpeedPage(activity);
    }

    public void openUserScoreUrl() {
        ShareHelper.trackMyPoints();

        WebPageNavigator.openWebPageWithFlags(activity,
                ConfigManager.getInstance().getUserScoreFreeUrl(),
                "",
                true, false, true);
    }

    public void openEmptyWeb() {
        WebPageNavigator.openEmptyWebPage(activity);
    }

    public void openGoogleOfficialGame() {
        // Uses the same Google suite event as openGooglePlugin.
        ShareHelper.trackGoogleSuite();
        MiscNavigator.openDefaultWebPage(activity);
    }

    public void openTaskCenter() {
        ShareHelper.trackCheckInPoints();
        MiscNavigator.openTaskDetailPage(activity);
    }

    public void openStartPage() {
        ShareHelper.trackGameUpdate();
        WebPageNavigator.openGameManagerStart(activity);
    }

    public void openDownload() {
        ShareHelper.trackGameDownload();
        WebPageNavigator.openGameManagerDefault(activity);
    }

    public void openVideoPage() {
        ShareHelper.trackMyVideos();
        BoxApplication.instance.dispatch(new ClickDispatcher() {
            @Override
            public void onAlternate() {
                VideoNavigator.openDefaultPage(activity);
            }
        });
    }

    public void openSubPage() {
        ShareHelper.trackMyFollows();
        BoxApplication.instance.dispatch(new ClickDispatcher() {
            @Override
            public void onAlternate() {
                VideoNavigator.openSubPage(activity);
            }
        });
    }

    public void openLogin() {
        // openLogin tracks the login event and opens the default login; openLoginPage opens the
        // login page without tracking.
        LoginEvents.trackLogin();
        LoginNavigator.openLoginDefault(activity);
    }

    public void openLoginPage() {
        LoginNavigator.openLoginPage(activity);
    }

    public void openVipPage() {
        ShareHelper.trackVipMember();
        BoxApplication.instance.dispatch(new ClickDispatcher() {
            @Override
            public void onAlternate() {
                LoginNavigator.openVipPage(activity);
            }
        });
    }

    public void showInviteCount() {
        CallbackDispatcher<UserCenterDetailBean> dispatcher = new CallbackDispatcher<UserCenterDetailBean>() {
            @Override
            public void onSuccess(EntityResponseBean<UserCenterDetailBean> responseBean) {
                super.onSuccess(responseBean);
                // Shows the number of users invited this week as the dialog's progress; a failed
                // request shows the same dialog with 0.
                new TaskProgressDialog(activity)
                        .setProgress(responseBean.data.inviteUserCountByWeek).show();
            }

            @Override
            public void onFailure(EntityResponseBean<UserCenterDetailBean> responseBean) {
                super.onFailure(responseBean);
                new TaskProgressDialog(activity).setProgress(0).show();
            }
        };
        UserCenterDetail request = new UserCenterDetail();
        executeRequest(request, dispatcher);
    }

    public void openFeedback() {
        ShareHelper.trackSpeedFeedback();
        IntentNavigator.openFeedbackPage(activity);
    }

    public void openGooglePlugin() {
        ShareHelper.trackGoogleSuite();
        WebPageNavigator.openGooglePlugin(activity);
    }

    public void onEventTrack() {
        // Reports the entry event and the activity-square event; no page is opened.
        EventReporter.reportEntry();
        ShareHelper.trackActivitySquare();
    }
}
