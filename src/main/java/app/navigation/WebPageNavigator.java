/*
 * Routes to web, settings, picker and game-manager screens. The web methods form a chain of
 * overloads that fill in defaults: openUrl, openUrlWithTitle, openWebPageWithFlags,
 * openWebPageSimple, openWebPage and finally openWebPageFull. Only openWebPageFull builds the
 * WebViewFragment Intent, so changes to its extras belong there. Config-driven pages read a URL
 * from ConfigManager, fall back to UrlConfig, and show a short toast instead of opening when both
 * are empty. openUrlActivityForResult is a separate path to WebPayFragment with the fixed request
 * code 200, and several game-manager methods simply call openGameManager(context, true).
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.home.binding.AppAutoInstallNoticeFragment;
import app.home.binding.AuthenticationFragment;
import app.home.binding.GameManagerPagerFragment;
import app.home.binding.WebPayFragment;
import app.home.binding.WebViewFragment;
import app.image.AppShareHelper;
import app.media.pick.CameraPhotoFragment;
import app.message.ConfigManager;
import app.message.fragment.MsgPagerFragment;
import app.net.request.config.UrlConfig;
import app.setting.ui.DownByWifiFragment;
import app.setting.ui.PhotoPickerFragment;
import app.setting.ui.SettingFragment;
import app.util.ToastUtils;

import cn.jaldenex.R;
import cn.jaldenex.app.DialogActivity;
import cn.jaldenex.app.GameManagerActivity;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.services.InstallAccessibilityService;

import java.util.ArrayList;

public class WebPageNavigator extends ActivityLauncher {
    public static void openCachedWebPage(final Context context) {
        // The cached URL is tried first, then the translate H5 URL from UrlConfig; the second
        // empty check catches the case where both are empty.
        String webUrl = ConfigManager.getInstance().getCachedUrl();
        if (TextUtils.isEmpty(webUrl)) {
            webUrl = UrlConfig.getTranslateH5Url();
        }
        if (TextUtils.isEmpty(webUrl)) {
            ToastUtils.getInstance().showShortImmediate("无法进入，请重启示例应用");
        } else {
            // Opens with the title bar hidden, the title not expanded, reward video on and no
            // coupon ids.
            openWebPageSimple(context, webUrl, getAppString(R.string.Lj), false, false, true, 0, 0);
        }
    }

    public static void openAccessibilitySettings(final Context context) {
        // When the service flag is off, two screens are started back to back: the system
        // accessibility settings, then the notice fragment with a translucent, untitled layout.
        // When the flag is already on, only a toast appears.
        if (!InstallAccessibilityService.enabled) {
            Intent intent = new Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS);
            startActivity(context, intent);

            intent = new Intent();
            intent.putExtra("f_translucent", 1);
            intent.putExtra("has_title", false);
            startActivity(context, AppAutoInstallNoticeFragment.class, context.getResources().getString(R.string.Xl), intent);
        } else {
            ToastUtils.getInstance().showLongResIdImmediate(R.string.oq);
        }
    }

    public static void pickDataForResult(final Activity activity, final String camerapath, final int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("data", camerapath);
        // The result returns to the given activity under requestCode, with camerapath sent under
        // "data".
        startActivityForResult(activity, CameraPhotoFragment.class, activity.getResources().getString(R.string.ue), intent, requestCode);
    }

    public static void openUrlForResult(final Activity activity, final String url, final String title) {
        openUrlActivityForResult(activity, url, title, true);
    }

    public static void openEmptyWebPage(final Context context) {
        // The zero coupon ids are dropped by the "> 0" checks in openWebPageFull, and the empty
        // string keeps "meal_type" out of the Intent.
        openConfiguredPage(context, 0, 0, "");
    }

    public static void openErrorPage(final Context context) {
        startActivity(context, SettingFragment.class, context.getResources().getString(R.string.Ml));
    }

    public static void openPageWithParam(final Context context, final String incomeParam) {
        // incomeParam is passed through as mealType and becomes the "meal_type" extra only when it
        // is non-empty.
        openConfiguredPage(context, 0, 0, incomeParam);
    }

    public static void pickListForResult(final Activity activity, final ArrayList<String> incomeList, final int maxLimit, final int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("data", incomeList);
        // maxLimit is sent under "max" next to the starting list under "data".
        intent.putExtra("max", maxLimit);
        startActivityForResult(activity, PhotoPickerFragment.class, activity.getResources().getString(R.string.xk), intent, requestCode);
    }

    public static void openAccountBuyPage(final Context context) {
        // An accountType of 0 is never written, because openWebPageFull adds "account_type" only
        // for values above 0.
        openAccountPage(context, 0);
    }

    public static void openGameManagerEntry(final Context context) {
        openGameManagerDefault(context);
    }

    public static void openGameManagerStart(final Context context) {
        openGameManagerDefault(context);
    }

    public static void openGameManager(final Context context, final boolean forHome) {
        Intent intent = new Intent(context, GameManagerActivity.class);
        intent.putExtra("data", forHome);
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing GameManagerActivity instance forward
        // instead of creating a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(context, GameManagerPagerFragment.class, context.getResources().getString(R.string.Dj), intent);
    }

    public static void openDefaultGameManager(final Context context) {
        openGameManagerDefault(context);
    }

    public static void openMiuiTutorial(final Context context) {
        // Opens a fixed tutorial URL with a hard-coded title and the title bar shown.
        openUrlWithTitle(context, "http://resource.app.example/h5/jc.html", "MIUI优化关闭教程", true);
    }

    public static void openGameManagerHome(final Context context) {
        openGameManagerDefault(context);
    }

    public static void openGooglePlugin(final Context context) {
        IntentNavigator.openCodePage(context, "google-plug-in", context.getResources().getString(R.string.Jj));
    }

    public static void openNativeSwitchPage(final Context context) {
        startActivity(context, MsgPagerFragment.class, context.getResources().getString(R.string.Vn));
    }

    public static void openDownloadPage(final Context context, final DownloadFileBean fileInfo) {
        Intent intent = new Intent();
        intent.putExtra("data", fileInfo);
        intent.putExtra("f_translucent", 1);
        intent.putExtra("has_title", false);
        startActivity(context, DownByWifiFragment.class, context.getResources().getString(R.string.Vl), intent);
    }

    public static void openUrl(final Context context, final String url, String title) {
        // Down the chain, expandTitleBar becomes true and hasRewardVideo false, followed by zero
        // coupon ids, account type 0, an empty meal type and dialog set to false.
        openUrlWithTitle(context, url, title, true);
    }

    public static void openUrlWithTitle(final Context context, final String url, final String title, final boolean showTitleBar) {
        openWebPageWithFlags(context, url, title, showTitleBar, true, false);
    }

    public static void openWebPageWithFlags(final Context context, final String url, final String title,
                                            final boolean showTitleBar, final boolean expandTitleBar, final boolean hasRewardVideo) {
        openWebPageSimple(context, url, title, showTitleBar, expandTitleBar, hasRewardVideo, 0, 0);
    }

    public static void openWebPage(final Context context, final String url, final String title,
                                   final boolean showTitleBar, final boolean expandTitleBar,
                                   final boolean hasRewardVideo, final int couponsId, final int couponsMealId,
                                   final int accountType, final String mealType) {
        openWebPageFull(context, url, title, showTitleBar, expandTitleBar, hasRewardVideo, couponsId, couponsMealId, accountType, mealType, false);
    }

    public static void openFreeSpeedPopup(final Context context) {
        String freeUrl = ConfigManager.getInstance().getBaseConfig().freeSpeedPopUrl;
        if (TextUtils.isEmpty(freeUrl)) {
            // This fixed URL is used when the config value is empty.
            freeUrl = "https://resource.app.example/h5/taskDurationPopUp/index.html";
        }

        if (TextUtils.isEmpty(freeUrl)) {
            ToastUtils.getInstance().showShortImmediate("无法进入，请重启示例应用");
        } else {
            // dialog is true here, so the page opens in DialogActivity with the title bar hidden
            // and reward video on.
            openWebPageFull(context, freeUrl, getAppString(R.string.Hj), false, false, true, 0, 0, 0, "", true);
        }
    }

    public static void openWebPageFull(final Context context, final String url, final String title,
                                       boolean showTitleBar, final boolean expandTitleBar,
                                       final boolean hasRewardVideo, final int couponsId, final int couponsMealId,
                                       final int accountType, final String mealType, final boolean dialog) {
        // Links marked as outer links are handed to the external browser
        if (!TextUtils.isEmpty(url) && url.contains("#outer_link")) {
            AppShareHelper.getInstance().openInBrowser(url);
            return;
        }

        // "#hide_title_bar" overrides the caller's showTitleBar, which is why that parameter is
        // not final; the marker stays in the URL passed on.
        if (!TextUtils.isEmpty(url) && url.contains("#hide_title_bar")) {
            showTitleBar = false;
        }

        Intent intent;
        // With dialog true the Intent names DialogActivity as its component; otherwise it carries
        // no component.
        if (dialog) {
            intent = new Intent(context, DialogActivity.class);
        } else {
            intent = new Intent();
        }
        intent.putExtra("url", url);
        intent.putExtra("flag", true);
        intent.putExtra("has_title", showTitleBar);
        intent.putExtra("title_linear", expandTitleBar);
        intent.putExtra("has_reward_ad", hasRewardVideo);
        // Optional ids are added only when positive, so the 0 that every wrapper passes leaves the
        // key absent rather than set to 0.
        if (couponsId > 0) {
            intent.putExtra("coupons_id", couponsId);
        }
        if (couponsMealId > 0) {
            intent.putExtra("coupons_meal_id", couponsMealId);
        }
        if (accountType > 0) {
            intent.putExtra("account_type", accountType);
        }
        if (!TextUtils.isEmpty(mealType)) {
            intent.putExtra("meal_type", mealType);
        }
        startActivity(context, WebViewFragment.class, title, intent);
    }

    public static void openWebPageSimple(final Context context, final String url, final String title,
                                         final boolean showTitleBar, final boolean expandTitleBar,
                                         final boolean hasRewardVideo, final int couponsId, final int couponsMealId) {
        openWebPage(context, url, title, showTitleBar, expandTitleBar, hasRewardVideo, couponsId, couponsMealId, 0, "");
    }

    public static void openUrlActivityForResult(final Activity activity, final String url, final String title, boolean showTitleBar) {
        // The title-bar marker rule is the same as in openWebPageFull, but "#outer_link" is not
        // checked here, and no reward, coupon, account or meal extras are set.
        if (!TextUtils.isEmpty(url) && url.contains("#hide_title_bar")) {
            showTitleBar = false;
        }
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("flag", true);
        intent.putExtra("has_title", showTitleBar);
        // The request code is always 200, so callers of openUrlForResult must match on 200 when
        // the result comes back.
        startActivityForResult(activity, WebPayFragment.class, title, intent, 200);
    }

    public static void openGameManagerDefault(final Context context) {
        openGameManager(context, true);
    }

    public static void openAccountPage(final Context context, final int accountType) {
        // Unlike openConfiguredPage, this method has no fallback URL; an accountType above 0
        // becomes the "account_type" extra.
        openWebPage(context, ConfigManager.getInstance().getAccountBuyUrl(), "账号购买", false, true, false, 0, 0, accountType, "");
    }

    public static void openConfiguredPage(final Context context, final int couponsId, final int couponsMealId, final String incomeParam) {
        String webUrl = ConfigManager.getInstance().getConfiguredUrl();
        if (TextUtils.isEmpty(webUrl)) {
            // Uses the same two-step lookup as openCachedWebPage, with the user-center H5 URL as
            // the fallback.
            webUrl = UrlConfig.getUserCenterH5Url();
        }
        if (TextUtils.isEmpty(webUrl)) {
            ToastUtils.getInstance().showShortImmediate("无法进入，请重启示例应用");
        } else {
            // couponsId and couponsMealId are passed through, while accountType is fixed at 0.
            openWebPage(context, webUrl, getAppString(R.string.Nj), false, false, false, couponsId, couponsMealId, 0, incomeParam);
        }
    }

    public static void openRealNameAuth(final Context context) {
        Intent intent = new Intent();
        intent.putExtra("has_title", false);
        startActivity(context, AuthenticationFragment.class, "实名认证", intent);
    }
}
