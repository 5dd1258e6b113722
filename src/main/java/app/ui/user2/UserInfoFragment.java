/*
 * Shows the signed-in user's profile rows and keeps them current. The fragment registers with
 * UserInfoNotifier once its content view exists, unregisters in onDestroy, and redraws every row
 * in onUserInfo. The avatar row opens a picker at most once per calendar day, and the nickname row
 * opens the edit page in mode 2. The phone row only shows a message, and the WeChat and QQ rows
 * start their logins. Avatar and nickname taps first pass through presenter.requestPermissionThen.
 */
package app.ui.user2;

import android.view.View;

import app.ui.user.UserMarkerCallback;
import ui.account.LoginActivity;
import app.span.ColorSizeSpan;
import app.tracking.events.UserInfoEvents;
import app.pay.huawei.UserInfoNotifier;
import app.image.ImageLoader;
import app.image.PictureSelectorHelper;
import app.prefs.CommonPreferences;
import app.core.manager.common.time.DateFormatter;
import app.navigation.LoginNavigator;
import app.ui.page.BaseToolbarFragment;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.user.UserInfoBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.user.UserInfoItemView;

import app.util.ToastUtils;

import java.util.ArrayList;

import ken.android.view.FindView;

public class UserInfoFragment
        extends BaseToolbarFragment<LoginActivity>
        implements UserMarkerCallback {

    @FindView(R.id.DM)
    public UserInfoItemView accountIdItem;
    @FindView(R.id.EM)
    public UserInfoItemView headIconItem;
    @FindView(R.id.FM)
    public UserInfoItemView nickNameItem;
    @FindView(R.id.GM)
    public UserInfoItemView phoneItem;
    @FindView(R.id.IM)
    public UserInfoItemView wechatItem;
    @FindView(R.id.HM)
    public UserInfoItemView qqItem;

    private CharSequence formatNickName(UserInfoBean userInfo){
        // A nickname under review gets the suffix "（审核中）" with only that suffix colored G1, e.g.
        // "Tom" shows as "Tom（审核中）"; otherwise the plain name is returned.
        if(userInfo.isNickNameInCheck()){
            return new ColorSizeSpan.Builder()
                    .setTemplate(userInfo.nickName + "（审核中）")
                    .setHighlight("（审核中）").setColorRes(R.color.G1)
                    .build();
        }
        return userInfo.nickName;
    }

    @Override
    public void onUserInfo(UserInfoBean userInfo) {
        ImageLoader.loadCircle(headIconItem.getIcon(), userInfo.headIcon);
        headIconItem.setExtraVisible(userInfo.isHeadIconInCheck());
        nickNameItem.setValue(formatNickName(userInfo));
        phoneItem.setValue(userInfo.phone);
        // 设置用户账号
        accountIdItem.setValue(String.valueOf(userInfo.accountId));
        // 设置微信是否绑定
        boolean wechatVisible = userInfo.weChatNickName == null;
        wechatItem.setValue(wechatVisible ? "暂未绑定" : userInfo.weChatNickName);
        wechatItem.setClickable(wechatVisible);
        // 设置QQ是否绑定
        boolean qqVisible = userInfo.qqNickName == null;
        // Same rule as the WeChat row.
        qqItem.setValue(qqVisible ? "暂未绑定" : userInfo.qqNickName);
        qqItem.setClickable(qqVisible);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the addListener call in onContentViewCreated, so the notifier no longer holds
        // this fragment after it is destroyed.
        UserInfoNotifier.getInstance().removeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.D6;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);

        UserInfoNotifier.getInstance().addListener(this);

        UserInfoEvents.trackUserInfo();

        headIconItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                UserInfoEvents.trackUserAvatar();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        String iconTime = CommonPreferences.getInstance().getUserModifyIcon();
                        // The stored value is compared with today's date from formatDateDash; a
                        // match means the avatar was already changed today, so a toast is shown
                        // instead of the picker.
                        if (iconTime.equals(DateFormatter.getInstance().formatDateDash(System.currentTimeMillis()))) {
                            ToastUtils.getInstance().showLongImmediate(activity.getResources().getString(R.string.jr));
                            return;
                        }
                        ArrayList<String> local = new ArrayList<>();
                        // Opens the picker with the presenter's current selection and its
                        // isUseCutPath flag.
                        PictureSelectorHelper.getInstance().openPictureSelector(activity, presenter.getSelectedMedia(), 1, presenter.isUseCutPath(), 32);
                    }
                };
                // When requestPermissionThen returns true the runnable is not run here; false runs
                // it at once.
                if(presenter.requestPermissionThen(runnable)){
                    return;
                }
                runnable.run();
            }
        });

        nickNameItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoEvents.trackUserNick();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Passes edit flag 2, the value UserInfoEditFragment treats as nickname
                        // mode.
                        LoginNavigator.openEditPage(activity, 2, LibApplication.instance.getResources().getString(R.string.Pn));
                    }
                };
                if(presenter.requestPermissionThen(runnable)){
                    return;
                }
                runnable.run();
            }
        });

        phoneItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone row never opens an editor; it only shows the Kn message.
                String msg = LibApplication.instance.getResources().getString(R.string.Kn);
                ToastUtils.getInstance().showLongImmediate(msg);
            }
        });

        wechatItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a short toast, then asks the presenter to start the WeChat login.
                ToastUtils.getInstance().showShortImmediate("正在跳转微信授权页面，请稍候...");
                presenter.loginWithWechat();
            }
        });

        qqItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.getInstance().showShortImmediate("正在跳转QQ授权页面，请稍候...");
                presenter.loginWithQq();
            }
        });
    }

    @Override
    public String getPageName() {
        return "UserInfoFragment";
    }
}
