/*
 * Static helpers that open account, login and user pages by handing a fragment class, a title and
 * usually an Intent of extras to ActivityLauncher.startActivity. Some pages that need no extras
 * use the overload without an Intent. The only shared state is the static
 * OauthLoginFragment.sAgreePolicy flag: showLoginOnce checks it and then sets it, so the OAuth
 * login page starts only while the flag is false.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.home.binding.ArchiveFragment;
import app.message.fragment.MsgPagerFragment;
import app.setting.ui.SettingFragment;
import main.MainFragment;

import case_.try_.while_.login.BindPhoneFragment;
import case_.try_.while_.login.ForgotPwdFragment;
import case_.try_.while_.login.LoginFragment;
import case_.try_.while_.login.OauthLoginFragment;
import case_.try_.while_.login.RegisterFragment;

import app.ui.user2.GameCollectFragment;
import app.ui.user2.GamePlayFragment;
import app.ui.user2.GiftFragment;
import app.ui.user2.UserInfoEditFragment;
import app.ui.user2.UserGamePagerFragment;
import app.ui.user2.UserInfoFragment;
import app.ui.user2.VipPageFragment;

import cn.jaldenex.R;
import cn.jaldenex.bean.user.LoginConfigBean;
import cn.jaldenex.bean.user.UserLoginBean;

public class LoginNavigator extends ActivityLauncher {

    /**
     * Opens UserInfoFragment through the overload that takes no Intent.
     */
    public static void openMyOrders(Context context) {
        ActivityLauncher.startActivity(context, UserInfoFragment.class,ActivityLauncher.getAppString(R.string.Dn));
    }

    public static void openVipPage(Context context) {
        ActivityLauncher.startActivity(context, VipPageFragment.class, ActivityLauncher.getAppString(R.string.Cn));
    }

    /**
     * An empty Intent is passed, so GamePlayFragment receives no extras.
     */
    public static void openUserCenter(Context context) {
        Class<GamePlayFragment> targetPage = GamePlayFragment.class;
        Intent intent = new Intent();
        ActivityLauncher.startActivity(context, targetPage, ActivityLauncher.getAppString(R.string.ak), intent);
    }

    /**
     * index is sent as "index_main", the same key that openMainTab uses for MainFragment.
     */
    public static void openUserGames(Context context, int index) {
        Intent intent = new Intent();
        intent.putExtra("index_main", index);
        ActivityLauncher.startActivity(context, UserGamePagerFragment.class, "我的游戏", intent);
    }

    /**
     * editFlag goes under "edit_flag" and title is used as given.
     */
    public static void openEditPage(Context context, int editFlag, String title) {
        Intent intent = new Intent();
        intent.putExtra("edit_flag", editFlag);
        ActivityLauncher.startActivity(context, UserInfoEditFragment.class, title, intent);
    }

    /**
     * GameCollectFragment opens with an empty Intent and the R.string.Cj title.
     */
    public static void openBindPage(Context context) {
        Class<GameCollectFragment> targetPage = GameCollectFragment.class;
        Intent intent = new Intent();
        ActivityLauncher.startActivity(context, targetPage, ActivityLauncher.getAppString(R.string.Cj), intent);
    }

    public static void showLoginOnce(android.content.Context context, String channelId, java.lang.Boolean noAnim) {
        // 已打开时不再重复打开
        if (!OauthLoginFragment.sAgreePolicy) {
            OauthLoginFragment.sAgreePolicy = true;
            Intent intent = new Intent();
            // The login page is translucent and has no title.
            intent.putExtra("f_translucent", 1);
            intent.putExtra("has_title", false);
            ActivityLauncher.startActivity(context, OauthLoginFragment.class, "", intent);
        }
    }

    public static void openAccountSettings(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("title_linear", false);
        // SettingFragment opens with title_linear false.
        ActivityLauncher.startActivity(activity, SettingFragment.class, ActivityLauncher.getAppString(R.string.bk), intent);
    }

    public static void openPrivacyPage(Context context) {
        // GiftFragment opens with no extras and the R.string.Zj title.
        Class<GiftFragment> targetPage = GiftFragment.class;
        Intent intent = new Intent();
        ActivityLauncher.startActivity(context, targetPage, ActivityLauncher.getAppString(R.string.Zj), intent);
    }

    public static void openLoginPage(Context context) {
        // ArchiveFragment opens with no extras and the R.string.yj title.
        Class<ArchiveFragment> targetPage = ArchiveFragment.class;
        Intent intent = new Intent();
        ActivityLauncher.startActivity(context, targetPage, ActivityLauncher.getAppString(R.string.yj), intent);
    }

    public static void openMainTab(Context context, int tabIndex) {
        Class<MainFragment> targetPage = MainFragment.class;
        Intent intent = new Intent();
        // tabIndex is sent as "index_main" for MainFragment to select a tab.
        intent.putExtra("index_main", tabIndex);
        ActivityLauncher.startActivity(context, targetPage, ActivityLauncher.getAppString(R.string.Bn), intent);
    }

    /** The message centre: the system and the user messages. */
    public static void openMessageCenter(Context context) {
        ActivityLauncher.startActivity(context, MsgPagerFragment.class, ActivityLauncher.getAppString(R.string.Vn));
    }

    public static void openRegisterPage(Context context) {
        // Opens through the overload without an Intent, so no extras are passed.
        ActivityLauncher.startActivity(context, RegisterFragment.class, ActivityLauncher.getAppString(R.string.Mk));
    }

    public static void openLoginHelp(Context context) {
        ActivityLauncher.startActivity(context, ForgotPwdFragment.class, ActivityLauncher.getAppString(R.string.If));
    }

    public static void openLoginDefault(Context context) {
        // Goes through the same sAgreePolicy check, so it does nothing once the flag is set.
        showLoginOnce(context, "", Boolean.FALSE);
    }

    public static void openLoginConfig(Context context, LoginConfigBean loginConfigBean) {
        Intent intent = new Intent();
        // The config bean goes under "data_config", not "data", and the title is empty.
        intent.putExtra("data_config", loginConfigBean);
        intent.putExtra("title_linear", false);
        ActivityLauncher.startActivity(context, LoginFragment.class, "", intent);
    }

    public static void openInviteLogin(Context context, UserLoginBean loginBean, String recommendCode, int loginType) {
        Intent intent = new Intent();
        intent.putExtra("title_linear", false);
        // The login bean goes in as "data", recommendCode as "invite_code" and loginType as
        // "request_code".
        intent.putExtra("data", loginBean);
        intent.putExtra("invite_code", recommendCode);
        intent.putExtra("request_code", loginType);
        ActivityLauncher.startActivity(context, BindPhoneFragment.class, "", intent);
    }

    public static void openNoop(Activity activity) {
    }
}
