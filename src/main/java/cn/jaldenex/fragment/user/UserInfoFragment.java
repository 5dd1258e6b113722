/*
 * Shows the signed-in user's profile rows and routes taps on them to editing or binding flows. The
 * presenter passes a UserInfoBean to showUserInfo, which fills the head icon, nickname, phone,
 * account id, WeChat and QQ rows. initView attaches the click handlers and registers with
 * VpnManager, and onDestroy removes that registration. Head icon and nickname taps go through
 * presenter.checkLogin first. WeChat and QQ taps start the presenter's authorisation flows.
 */
package cn.jaldenex.fragment.user;

import android.view.View;

import common.ui.helper.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.user.UserInfoBean;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.user.UserInfoItemView;

import java.util.ArrayList;

import ken.android.view.FindView;

import app.core.store.SignStore;
import app.core.utils.stat.UserInfoTracker;
import app.core.utils.ImageLoader;
import app.core.utils.manager.VpnManager;
import app.core.utils.navigation.LoginNavigator;
import app.core.utils.tools.date.DateFormatter;
import app.core.view.user.UserInfoView;
import app.core.presenter.user.UserInfoPresenter;
import app.core.text.ActionSheetBuilder;

public class UserInfoFragment extends TitleFragment<UserInfoPresenter> implements UserInfoView {

    @FindView(R.id.QR)
    public UserInfoItemView headIconItem;

    @FindView(R.id.RR)
    public UserInfoItemView nickNameItem;

    @FindView(R.id.PR)
    public UserInfoItemView accountIdItem;

    @FindView(R.id.SR)
    public UserInfoItemView phoneItem;

    @FindView(R.id.TR)
    public UserInfoItemView qqItem;

    @FindView(R.id.UR)
    public UserInfoItemView weChatItem;

    /**
     * Returns the plain nickname unless it is under review. In that case it builds a styled
     * CharSequence with the under-review suffix, coloured with R.color.n1.
     */
    private CharSequence buildNickName(UserInfoBean infoBean) {
        if (infoBean.isNickNameInCheck()) {
            CharSequence builder = new ActionSheetBuilder.Builder().setText(infoBean.nickName + "（审核中）").append("（审核中）").setColorRes(R.color.n1).build();
            return builder;
        }
        return infoBean.nickName;
    }

    @Override
    public void showUserInfo(UserInfoBean infoBean) {
        ImageLoader.load(headIconItem.getIconView(), infoBean.headIcon);
        headIconItem.setInCheck(infoBean.isHeadIconInCheck());
        nickNameItem.setText(buildNickName(infoBean));
        phoneItem.setValue(infoBean.phone);

        accountIdItem.setValue(String.valueOf(infoBean.accountId));

        // Only null counts as unbound. A null name shows the not-bound text and keeps the row
        // clickable so a tap can start binding. An empty string is shown as it is and makes the
        // row unclickable.
        boolean isWeChatEmpty = infoBean.weChatNickName == null;
        weChatItem.setValue(isWeChatEmpty ? "暂未绑定" : infoBean.weChatNickName);
        // setOnClickListener makes a view clickable again, so this setting only holds when
        // showUserInfo runs after initView has attached the listeners.
        weChatItem.setClickable(isWeChatEmpty);

        boolean isQqEmpty = infoBean.qqNickName == null;
        qqItem.setValue(isQqEmpty ? "暂未绑定" : infoBean.qqNickName);
        qqItem.setClickable(isQqEmpty);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the addListener call made in initView.
        VpnManager.getInstance().removeListener(this);
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        VpnManager.getInstance().addListener(this);
        UserInfoTracker.trackShow();
        headIconItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoTracker.trackHeadClick();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Compares the stored last sign date with today's date, formatted by the
                        // same DateFormatter. If the two strings are equal, it shows the
                        // R.string.Um toast instead of opening the picker. Otherwise it starts the
                        // upload manager's image selection with an empty list, a count of 1, the
                        // presenter's upload tag and 32.
                        String lastSignDate = SignStore.getInstance().getLastSignDate();
                        String now = DateFormatter.getInstance().format(System.currentTimeMillis());
                        if (lastSignDate.equals(now)) {
                            String toast = activity.getResources().getString(R.string.Um);
                            ToastHelper.getInstance().show(toast);
                        } else {
                            BoxApplication.uploadManager.selectImage(activity, new ArrayList<>(), 1, presenter.getUploadTag(), 32);
                        }
                    }
                };
                // checkLogin receives the runnable. The action runs here only when checkLogin
                // returns false; when it returns true, the runnable is left to checkLogin.
                if (!presenter.checkLogin(runnable)) {
                    runnable.run();
                }
            }
        });
        nickNameItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoTracker.trackNicknameClick();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Opens the bind-phone screen with the argument 2 and the text of
                        // R.string.Bj, after the same login gate as the head icon.
                        LoginNavigator.openBindPhone(activity, 2, LibApplication.instance.getResources().getString(R.string.Bj));
                    }
                };
                if (!presenter.checkLogin(runnable)) {
                    runnable.run();
                }
            }
        });
        phoneItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the phone row does not edit it; it only shows the R.string.wj toast.
                String tip = LibApplication.instance.getResources().getString(R.string.wj);
                ToastHelper.getInstance().show(tip);
            }
        });
        weChatItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip appears before startWeChatLogin so the user sees feedback while the
                // authorisation page opens. This listener only fires while the row is clickable,
                // which showUserInfo allows only when no WeChat name is bound.
                String tip = "正在跳转微信授权页面，请稍候...";
                ToastHelper.getInstance().showTip(tip);
                presenter.startWeChatLogin();
            }
        });
        qqItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as WeChat: the tip is shown, then the presenter starts the QQ flow.
                // Taps reach here only while no QQ name is bound.
                String tip = "正在跳转QQ授权页面，请稍候...";
                ToastHelper.getInstance().showTip(tip);
                presenter.startQqLogin();
            }
        });
    }

    @Override
    public String getFragmentName() {
        return UserInfoFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.L5;
    }
}
