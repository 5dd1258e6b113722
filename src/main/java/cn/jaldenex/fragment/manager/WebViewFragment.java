/*
 * Hosts a CustomWebView in a title-bar fragment, sets it up in initView and bridges page
 * JavaScript to native features through an object registered as "cc". Client callbacks are routed
 * to overridable hooks such as shouldOverrideUrl, onPageFinishedHook and handleReceivedError, so
 * subclasses adjust behaviour without replacing the clients. Native results return to the page as
 * calls to named global functions made through evaluateJs, which runs the script inline on the
 * main thread or hands it to postRunnable. currentUrl, refreshed on each page start and finish,
 * decides whether getToken, gotoScheme, installApp, uninstallApp and onUserStateChanged act.
 * Video-ad requests become AdLoadTask runnables that share the loadingDialog field with their
 * callbacks.
 */
package cn.jaldenex.fragment.manager;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.net.request.config.UrlConfig;

import basic.common.share.ShareResultListener;
import basic.common.utils.DebugLog;
import basic.common.utils.DisplayUtil;
import basic.common.utils.ScreenInfo;
import basic.common.utils.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.app.DialogActivity;
import cn.jaldenex.app.MiniGameActivity;
import cn.jaldenex.app.SchemeActivity;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.MiniGameBean;
import cn.jaldenex.bean.common.PopupWindowBean;
import cn.jaldenex.bean.pay.OrderInfoBean;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.js.CCWebViewJs;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.widget.toolbar.TitleBarLayout;

import com.garnorio.ad.AdApplication;
import com.garnorio.views.webview.CustomWebView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import ken.android.view.FindView;

import org.json.JSONObject;

import feature.box.data.json.JsonHelper;
import feature.box.dialog.ConfirmDialog;
import feature.box.dialog.LoadingDialog;
import feature.box.dialog.RealNameAuthTask;
import feature.box.dialog.ShareUtil;
import feature.box.game.presenter.GameSpeedPresenter;
import feature.box.helper.ClipboardHelper;
import feature.box.helper.ImageLoader;
import feature.box.helper.PackageHelper;
import feature.box.helper.TextCopier;
import feature.box.helper.account.AccountManager;
import feature.box.helper.account.NetworkMonitor;
import feature.box.helper.account.ShareCallback;
import feature.box.helper.account.ThirdPartyLoginHelper;
import feature.box.helper.account.WeChatManager;
import feature.box.helper.account.WebViewCallback;
import feature.box.helper.device.DeviceHelper;
import feature.box.helper.device.RealNameManager;
import feature.box.helper.dialog.DialogManager;
import feature.box.helper.dialog.UpgradeHelper;
import feature.box.helper.router.ActionRouter;
import feature.box.helper.router.LoginNavigator;
import feature.box.helper.router.WebPageLauncher;
import feature.box.listener.ConfirmListener;
import feature.box.listener.HuaweiPayListener;
import feature.box.listener.RealNameListener;
import feature.box.listener.SpeedTimeListener;
import feature.box.pay.PayManager;
import feature.box.pay.PayResultListener;
import feature.box.service.download.ConnectionChecker;
import feature.box.service.task.TaskHelper;
import feature.box.service.vendor.check.DeviceChecker;
import feature.box.speed.presenter.SpeedPresenter;

/**
 * Acts as the listener for AccountManager and NetworkMonitor, which are registered during setup
 * and removed in onDestroy. It also receives picture, user-state and bind-account events, and
 * answers each by calling a page function.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewFragment extends TitleFragment<SpeedPresenter> implements GameSpeedPresenter, SpeedTimeListener, WebViewCallback {

    public static final String TAG = WebViewFragment.class.getSimpleName();

    @FindView(R.id.vG)
    public CustomWebView webView;

    /**
     * Kept after initView so the settings object built there stays reachable; configureSettings
     * receives this same instance.
     */
    public WebSettings webSettings;

    public long lastActionTime;

    /**
     * Holds the last URL reported by onPageStarted or onPageFinished, so after a redirect it holds
     * the final URL. handleHttpError compares against it exactly, and UrlConfig.isOwnPage checks
     * it before the token, scheme, install, uninstall and reload paths act.
     */
    public String currentUrl;

    /**
     * Shared with AdLoadTask and both ad callbacks. The task creates the dialog when null and
     * shows it, and whichever callback first dismisses it sets it back to null. Each later ad
     * request therefore builds a fresh dialog, and a second dismiss is skipped.
     */
    public LoadingDialog loadingDialog;

    /**
     * Assigned at the end of initView; the share bridge methods read it inside their posted
     * runnables, and its callbacks report back through notifyShare2.
     */
    public ShareCallback shareCallback;

    public boolean loaded;

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public String getFragmentName() {
        return "WebViewFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.Ib;
    }

    public void onViewCreatedHook() {

    }

    @Override
    public void loadPresenterData() {
        // Registers for account events, which onDestroy undoes, then loads the starting URL, which
        // is whatever presenter.getTitleText() returns; loadUrl needs webView already bound.
        super.loadPresenterData();
        AccountManager.getInstance().addListener(this);
        loadUrl(presenter.getTitleText());
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (toolbar instanceof TitleBarLayout) {
            TitleBarLayout titleBarLayout = (TitleBarLayout) toolbar;
            titleBarLayout.setBarHeight(200);
            // The title margin is 80 dp converted to pixels for the current density, e.g. 240 px
            // at density 3.0.
            titleBarLayout.setTitleMarginTop(DisplayUtil
                    .getInstance()
                    .dp2px(80.0F));
            titleBarLayout.setTitle(presenter.getTitleLayoutId());
        }

        if (Build.VERSION.SDK_INT >= 26) {
            // API 26 and later only: keeps the renderer at bound priority, and the true flag lets
            // that priority drop while the WebView is not visible.
            webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true);
        }
        webSettings = webView.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // Remote WebView debugging follows the app's FLAG_DEBUGGABLE bit: it is on for debuggable
        // builds and off otherwise. This is a static switch that affects every WebView in the
        // process.
        WebView.setWebContentsDebuggingEnabled((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // 支持混合模式
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an HTTPS page load some plain HTTP subresources, such as
            // images, as a modern browser would.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);

        // 开启DOM storage API功能
        webSettings.setDomStorageEnabled(true);
        // 支持js
        webSettings.setJavaScriptEnabled(true);
        // 支持通过js打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 关闭webview中缓存
        webSettings.setAppCacheEnabled(false);
        // 重写默认缓存的使用
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setLoadsImagesAutomatically(true);
        // 设置自适应屏幕，两者合用
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        // 将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        // 不支持缩放
        webSettings.setSupportZoom(false);
        // 文字缩放比例固定为100%
        webSettings.setTextZoom(100);
        //设置可以加载插件
        webSettings.setPluginState(WebSettings.PluginState.ON);

        // The subclass hook runs after all the defaults above, so its changes win. The exception
        // is the layout algorithm, which the next line sets to SINGLE_COLUMN regardless of what
        // the hook chose.
        configureSettings(webSettings);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 加入网络监听
        NetworkMonitor.getInstance().addListener(this);
        // Each callback forwards to an overridable method of this fragment, so subclasses can
        // change URL handling, interception and error display without replacing the client.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView webView, String s) {
                // A true result from the hook skips the default handling and the log line.
                if (shouldInterceptLoad(webView, s)) {
                    return;
                }
                super.onLoadResource(webView, s);
                DebugLog.d(getClass(), "onLoadResource---url:" + s);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // currentUrl is refreshed at both start and finish, so it matches the page that
                // the bridge methods and handleHttpError see.
                currentUrl = s;
                onPageFinishedHook(webView, s);
                DebugLog.d(getClass(), "onPageFinished:" + s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                currentUrl = s;
                onPageStartedHook(webView, s, bitmap);
                DebugLog.d(getClass(), "onPageStarted:" + s);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                // This four-argument form receives only an error code; handleReceivedError reacts
                // just to the host lookup, connect and timeout codes.
                super.onReceivedError(webView, i, s, s1);
                handleReceivedError(webView, i, s, s1);
                DebugLog.d(getClass(), "onReceivedError---errorCode:" + i + ", description:" + s + ", failingUrl:" + s1);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
                // This callback is only delivered from API 23, and handleHttpError filters it to
                // the main page URL; below that level, handleReceivedTitle scans page titles
                // instead.
                super.onReceivedHttpError(webView, request, errorResponse);
                handleHttpError(webView, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // The super call keeps WebViewClient's default, which cancels the load on any
                // certificate error; the error itself is only logged.
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                DebugLog.d(getClass(), "onReceivedSslError---:");
            }

            @Override
            public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    // Sends the user back to a safe page and reports the hit; SafeBrowsingResponse
                    // is only usable from API 27, hence the guard.
                    callback.backToSafety(true);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                // Returning null makes the WebView fetch the resource itself; a true hook result
                // takes that path without consulting super.
                if (shouldSkipInterceptRequest(webView, request)) {
                    return null;
                }
                return super.shouldInterceptRequest(webView, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning true stops the WebView from loading the URL and leaves the hook to
                // handle it.
                if (shouldOverrideUrl(webView, s)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // WebViewClient's default for this overload forwards the request URL to the String
                // overload above, so shouldOverrideUrl is also consulted on newer API levels.
                return super.shouldOverrideUrlLoading(webView, request);
            }
        });
        // Logs console output and prompts, and passes titles to handleReceivedTitle for the
        // pre-API-23 error check; every override also calls super.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                DebugLog.d(getClass(), "consoleMessage:" + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
                DebugLog.d(getClass(), "message:" + s1);
                return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                handleReceivedTitle(webView, title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
                DebugLog.d(getClass(), "onShowCustomView");
            }

            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceId) {
                DebugLog.d(getClass(), "message:" + message);
                super.onConsoleMessage(message, lineNumber, sourceId);
            }
        });

        // 将Dialog的默认背景设置为透明
        if (activity instanceof DialogActivity) {
            webView.setBackgroundColor(0);
        }
        // 添加一个JavaScript框架给JavaScript作为接口调用
        webView.addJavascriptInterface(new CCWebViewJs() {
            @JavascriptInterface
            @Override
            public void closeWindow() {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        WebViewFragment.this.getActivity().finish();
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void copyText(String text) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // The context check covers the fragment detaching before the posted
                        // runnable runs.
                        if (WebViewFragment.this.getContext() != null) {
                            TextCopier.copy(WebViewFragment.this.getContext(), text);
                        }
                    }
                });
            }

            @JavascriptInterface
            @Override
            public int downloadStatusCode(String pkg, String url) {
                // The status is decided in order: an installed package gives 129, otherwise a
                // matching download task gives its own status, otherwise the result is 1. An
                // installed app wins even when a download for the URL exists.
                if (PackageHelper.getInstance().findPackage(pkg) != null) {
                    DebugLog.i(TAG, "downloadStatusCode:129");
                    return 129;
                }
                DownloadFileBean downloadFileBean = ConnectionChecker.getInstance().findTask(url);
                if (downloadFileBean != null) {
                    DebugLog.i(TAG, "downloadStatusCode:" + downloadFileBean.status);
                    return downloadFileBean.status;
                }
                DebugLog.i(TAG, "downloadStatusCode:1");
                return 1;
            }

            @JavascriptInterface
            @Override
            public String getChannel() {
                return LibApplication.instance.getChannel();
            }

            @JavascriptInterface
            @Override
            public int getSystemBarHeight() {
                // Returns the full screen height in dp, truncated; for example, a
                // ScreenInfo.screenHeight of 2340 px at density 3.0 gives 780.
                float result = ScreenInfo.getInstance().screenHeight / activity.getResources().getDisplayMetrics().density;
                return (int) result;
            }

            @JavascriptInterface
            @Override
            public String getToken() {
                // The account token goes only to pages that UrlConfig.isOwnPage accepts for the
                // current URL; any other page receives an empty string.
                String token = UrlConfig.isOwnPage(currentUrl) ? AccountManager.getInstance().getToken() : "";
                return token;
            }

            @JavascriptInterface
            @Override
            public String getUserIcon() {
                return AccountManager.getInstance().getUserIcon();
            }

            @JavascriptInterface
            @Override
            public String getUserName() {
                return AccountManager.getInstance().getUserName();
            }

            @JavascriptInterface
            @Override
            public String getVersionCode() {
                // Falls back to "0" when the package lookup throws; the exception is swallowed.
                String code = "0";
                try {
                    PackageManager packageManager = activity.getPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
                    code = String.valueOf(packageInfo.versionCode);
                } catch (Exception e) {
                }
                return code;
            }

            @JavascriptInterface
            @Override
            public String getVersionName() {
                String name = "0";
                try {
                    PackageManager packageManager = activity.getPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
                    name = packageInfo.versionName;
                } catch (Exception e) {
                }
                return name;
            }

            @JavascriptInterface
            @Override
            public void gotoLogin() {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        LoginNavigator.gotoLogin(activity);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void gotoScheme(String str) {
                // The own-page check runs on the bridge thread before posting, against currentUrl
                // at call time. Strings starting with "sbapp:" go to SchemeActivity; anything else
                // goes to ClipboardHelper.openScheme.
                if (!UrlConfig.isOwnPage(currentUrl)) {
                    return;
                }
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (str.startsWith("sbapp:")) {
                            SchemeActivity.start(str);
                        } else {
                            ClipboardHelper.getInstance().openScheme(str);
                        }
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void gotoVipCenter() {
                // 打开会员引导页面
                LibApplication.instance.openVipCenter(activity);
            }

            @JavascriptInterface
            @Override
            public boolean hasBindPhone() {
                return AccountManager.getInstance().isBindPhone();
            }

            @JavascriptInterface
            @Override
            public boolean hasRealNameAuth() {
                // The return value is synchronous but the check is not. When auth is required,
                // this returns false at once and opens the auth dialog later. The page then hears
                // hasRealNameAuthSucceed('1') or ('0'), chosen by isAuthenticated, but only if the
                // dialog reports success. When auth is not required, it returns true with no
                // callback.
                if (RealNameManager.getInstance().isAuthRequired()) {
                    postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            RealNameAuthTask realNameAuthTask = new RealNameAuthTask(activity)
                                    .setType(2)
                                    .setCallback(new RealNameListener() {
                                        @Override
                                        public void onResult(boolean success) {
                                            if (success) {
                                                if (RealNameManager.getInstance().isAuthenticated()) {
                                                    evaluateJs("javascript:hasRealNameAuthSucceed('1')");
                                                } else {
                                                    evaluateJs("javascript:hasRealNameAuthSucceed('0')");
                                                }
                                            }
                                        }
                                    });
                            DialogManager.getInstance().show(realNameAuthTask);
                        }
                    });
                    return false;
                }
                return true;
            }

            @JavascriptInterface
            @Override
            public void installApp(String pkg, String path) {
                // Uses the same own-page gate as gotoScheme; the install itself happens in the
                // posted runnable.
                if (!UrlConfig.isOwnPage(currentUrl)) {
                    return;
                }
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        ClipboardHelper.getInstance().install(pkg, path);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public boolean isHuaweiPhone() {
                return DeviceHelper.isHuaweiPhone();
            }

            @JavascriptInterface
            @Override
            public void join(String key) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        ClipboardHelper.getInstance().joinGroup(activity, key);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void joinQQGroup(String qrcode) {
                DebugLog.print("saveQRCode url=" + qrcode);
                Intent intent = new Intent();
                // The raw qrcode string is appended to a fixed, percent-encoded URI without
                // further encoding. startActivity throws when no app handles the URI, and the
                // catch turns that into a toast instead of a crash.
                intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + qrcode));
                try {
                    WebViewFragment.this.startActivity(intent);
                } catch (Exception e) {
                    ToastHelper.getInstance().showSuccess("未安装QQ或安装的版本不支持");
                }
            }

            @JavascriptInterface
            @Override
            public void loginOut() {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        AccountManager.getInstance().logout();
                        ToastHelper.getInstance().showToast(R.string.dm);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public boolean onBackPressed() {
                // Answers true right away, before the posted handleBackPressed decides whether to
                // go back in history or finish the activity.
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        WebViewFragment.this.handleBackPressed();
                    }
                });
                return true;
            }

            @JavascriptInterface
            @Override
            public void onNavigationOnClick() {
            }

            @JavascriptInterface
            @Override
            public void onEvent(String eventId, String label) {
                // Events without an id are dropped; the label is passed through to MobclickAgent
                // unchanged.
                if (!TextUtils.isEmpty(eventId)) {
                    MobclickAgent.onEvent(BoxApplication.instance, eventId, label);
                }
            }

            @JavascriptInterface
            @Override
            public void onSyncUserInfo() {
                DebugLog.i(TAG, "onSyncUserInfo");
                TaskHelper.syncUserInfo();
            }

            @JavascriptInterface
            @Override
            public void onTaskFinish(int id, int status) {
                TaskHelper.onTaskFinish();
            }

            @JavascriptInterface
            @Override
            public void openApp(String pkg) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        ClipboardHelper.openApp(activity, pkg);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void openMiniGame(String param) {
                try {
                    // Parsing and launch run on the bridge thread; any parse or start failure is
                    // swallowed, and the page gets no signal.
                    MiniGameBean miniGameBean = JsonHelper.getInstance().fromJson(param, MiniGameBean.class);
                    MiniGameActivity.start(activity, miniGameBean);
                } catch (Exception e) {
                }
            }

            @JavascriptInterface
            @Override
            public void openTopicDetail(String id) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        ActionRouter.openTopicDetail(WebViewFragment.this.getContext(), id);
                    }
                });
            }


            @JavascriptInterface
            @Override
            public void openUrl(String url, String title) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        WebPageLauncher.openUrl(activity, url, title);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void openVideoAd() {
                // The no-argument form uses type 0. The type travels through AdLoadTask.value, is
                // reported as the ad type by AdLoadCallback, and returns to the page as
                // notifyVideo(type).
                postOpenVideoAd(0);
            }

            @JavascriptInterface
            @Override
            public void payHuaweiOrder(String info, final int mode) {
                // Null input, or JSON that parses to null, ends the call with no callback to the
                // page.
                if (info == null) {
                    return;
                }
                OrderInfoBean infoBean = JsonHelper.getInstance().fromJson(info, OrderInfoBean.class);
                if (infoBean == null) {
                    return;
                }
                // The product id gets a prefix chosen by mode and by
                // DeviceChecker.isHuaweiPhone(). Mode 1 gives Hua or Han, mode 2 gives Zhang or
                // Zz, and any other mode gives Hui or tt, with the first of each pair used on a
                // matching device. For productId "p1", mode 2 on a non-matching device yields
                // "Zzp1".
                String productId = "Hui" + infoBean.productId;
                if (!DeviceChecker.isHuaweiPhone()) {
                    productId = "tt" + infoBean.productId;
                }
                if (mode == 1) {
                    productId = "Hua" + infoBean.productId;
                    if (!DeviceChecker.isHuaweiPhone()) {
                        productId = "Han" + infoBean.productId;
                    }
                } else if (mode == 2) {
                    productId = "Zhang" + infoBean.productId;
                    if (!DeviceChecker.isHuaweiPhone()) {
                        productId = "Zz" + infoBean.productId;
                    }
                }
                // Of the three listener paths, only onFail and onResult reach the page. onError
                // shows a native message, onFail calls notifyPayHuaweiFail, and onResult shows the
                // auth hint before notifyPaymentResult.
                ThirdPartyLoginHelper.getInstance().payHuawei(activity, productId, infoBean.orderNo, new HuaweiPayListener() {
                    @Override
                    public void onError() {
                        showMessage(LibApplication.instance.getString(R.string.Ee), false);
                    }

                    @Override
                    public void onFail() {
                        evaluateJs("javascript:notifyPayHuaweiFail()");
                    }

                    @Override
                    public void onResult(boolean payResult) {
                        showAuthHint();
                        notifyPaymentResult(payResult);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void payOrder(String orderInfo) {
                DebugLog.print("payOrder-orderInfo=" + orderInfo);
                if (orderInfo == null) {
                    return;
                }
                // The route depends on the text. Any orderInfo containing "alipay" goes to
                // payAlipay. Otherwise the order opens in a page via openWeChatPay, but only when
                // WeChatManager.isInstalled() is true; else nothing happens and no result reaches
                // the page.
                if (orderInfo.contains("alipay")) {
                    PayManager.getInstance().payAlipay(WebViewFragment.this.getActivity(), orderInfo, new PayResultListener() {
                        @Override
                        public void onPayResult(boolean payResult) {
                            notifyPaymentResult(payResult);
                        }
                    });
                } else if (WeChatManager.getInstance().isInstalled()) {
                    WebPageLauncher.openWeChatPay(activity, orderInfo, "微信支付");
                }
            }

            @JavascriptInterface
            @Override
            public void paySignOrder(String orderInfo) {
                DebugLog.print("payOrder-orderInfo=" + orderInfo);
                if (orderInfo == null) {
                    return;
                }
                // Results go through notifyPaymentSignResult, which calls the sign-specific page
                // functions rather than notifyPayment.
                PayManager.getInstance().paySign(WebViewFragment.this.getActivity(), orderInfo, new PayResultListener() {
                    @Override
                    public void onPayResult(boolean payResult) {
                        notifyPaymentSignResult(payResult);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void popWindow(String info) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        DebugLog.w(TAG, "popInfo=" + info);
                        PopupWindowBean popupWindowBean = JsonHelper.getInstance().fromJson(info, PopupWindowBean.class);
                        int type = popupWindowBean.type;
                        String title = popupWindowBean.title;
                        String content = popupWindowBean.content;
                        // Only types 1 and 2 show a popup, whose confirm listener does nothing
                        // extra; other types are logged and ignored.
                        if (type == 1 || type == 2) {
                            DialogManager.getInstance().showPopup(activity, title, content, new ConfirmListener() {
                                @Override
                                public void onConfirm(View view, ConfirmDialog confirmDialog) {
                                }
                            });
                        }
                    }

                });
            }

            @JavascriptInterface
            @Override
            public void saveQRCode(String qrcode) {
                DebugLog.print("saveQRCode url=" + qrcode);
                ImageLoader.saveImage(activity, qrcode);
            }

            @JavascriptInterface
            @Override
            public void selectPicture(final int count) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // count is forwarded unchanged, along with an empty preselection list; the
                        // presenter's picture callback receives the choice.
                        BoxApplication.instance.selectPicture(activity, new ArrayList<>(), count, presenter.getPictureCallback(), 32);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void setTitle(String title) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        toolbar.setTitle(title);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void share(final String title, final String content, final String link, final String imgUrl) {
                DebugLog.print("share " + title);
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // All the share variants pass shareCallback, whose outcomes reach the page
                        // through notifyShare2.
                        DialogManager.getInstance().showShare(activity, title, content, link, imgUrl, true, shareCallback);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void shareToMoments(final String title, final String content, final String link, final String imgUrl) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // This is the same ShareUtil.share call as in shareToWeiXin except for the
                        // boolean flag, which is true here and false there.
                        ShareUtil.share(activity, title, content, link, imgUrl, true, 0, new ShareResultListener(), shareCallback);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void shareToQQ(final String title, final String content, final String link, final String imgUrl) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        ShareUtil.shareQQ(activity, title, content, link, imgUrl, false, 0, shareCallback);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void shareToWeiBo(final String title, final String content, final String link, final String imgUrl) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        ShareUtil.shareWeiBo(activity, title, content, link, imgUrl, new ShareResultListener(), shareCallback);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void shareToWeiXin(final String title, final String content, final String link, final String imgUrl) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        ShareUtil.share(activity, title, content, link, imgUrl, false, 0, new ShareResultListener(), shareCallback);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void toast(final String msg, final int type) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // Type 1 shows a success toast; every other type, including 0, shows an
                        // error toast.
                        if (type == 1) {
                            ToastHelper.getInstance().showSuccess(msg);
                        } else {
                            ToastHelper.getInstance().showError(msg);
                        }
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void uninstallApp(String pkg) {
                if (!UrlConfig.isOwnPage(currentUrl)) {
                    return;
                }
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        ClipboardHelper.getInstance().uninstall(pkg);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void upgradeApp() {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        UpgradeHelper.getInstance().checkUpgrade(activity, false);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void openVideoAd(int type) {
                postOpenVideoAd(type);
            }

        }, "cc");

        // Cancel and failure both report '0' to the page, and only success reports '1'; the share
        // id is only logged.
        shareCallback = new ShareCallback() {
            @Override
            public void onCancel(int id) {
                DebugLog.d(TAG, "share " + id);
                notifyShare2(false);
            }

            @Override
            public void onFail(int id) {
                DebugLog.d(TAG, "share " + id);
                notifyShare2(false);
            }

            @Override
            public void onSuccess(int id) {
                DebugLog.d(TAG, "share " + id);
                notifyShare2(true);
            }
        };
    }

    public void onResumeHook() {
    }

    public void onPauseHook() {
    }

    public void onDestroyHook() {
    }

    public void setWebOffset(float x, float y) {
        webView.setOffset(x, y);
    }

    /**
     * Subclass hook: true makes the client return null at once instead of calling super.
     */
    public boolean shouldSkipInterceptRequest(WebView webView, WebResourceRequest request) {
        return false;
    }

    /**
     * Subclass hook: true skips super.onLoadResource and the resource log line.
     */
    public boolean shouldInterceptLoad(WebView webView, String url) {
        return false;
    }

    /**
     * Subclass hook: true tells the WebView not to load the URL, for either
     * shouldOverrideUrlLoading overload.
     */
    public boolean shouldOverrideUrl(WebView webView, String url) {
        return false;
    }

    /**
     * The default hides the loading view once the page finishes, so a subclass override that skips
     * super leaves it visible.
     */
    public void onPageFinishedHook(WebView webView, String url) {
        hideLoading();
    }

    public void onPageStartedHook(WebView webView, String url, Bitmap favicon) {
    }

    public void configureSettings(WebSettings settings) {
    }

    /**
     * Returns true only when there was history to go back to; otherwise the host activity finishes
     * and false is returned.
     */
    @Override
    public boolean handleBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();  // goBack()表示返回WebView的上一页面
            return true;
        } else {
            activity.finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // The teardown order is: drop all cookies, unregister from NetworkMonitor and
        // AccountManager (registered in initView and loadPresenterData), detach any AdLoadCallback
        // from AdApplication, then stop and destroy the WebView.
        super.onDestroy();
        clearCookies();
        NetworkMonitor.getInstance().removeListener(this);
        AccountManager.getInstance().removeListener(this);
        AdApplication.setVideoLoadListener(null);
        if (this.webView != null) {
            this.webView.loadUrl("");
            this.webView.removeAllViews();
            this.webView.stopLoading();
            this.webView.destroy();
            // Nulling the field makes evaluateJsWithCallback skip scripts that arrive after
            // destruction.
            this.webView = null;
        }
    }

    @Override
    public void onRetryClick() {
        // Shows the base loading view again; onPageFinishedHook hides it when the reload finishes.
        showLoading();
        webView.reload();
    }

    @Override
    public void onUserLogout() {
    }

    public void handleReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        DebugLog.d("onReceivedError", errorCode);
        // Only the host lookup, connect and timeout codes swap in the error state; every other
        // code is only logged.
        switch (errorCode) {
            case WebViewClient.ERROR_HOST_LOOKUP:
            case WebViewClient.ERROR_CONNECT:
            case WebViewClient.ERROR_TIMEOUT:
                // 显示错误页面
                showErrorState();
                break;
            default:
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        int statusCode = errorResponse.getStatusCode();
        DebugLog.d("onReceivedHttpError code = " + statusCode,
                "reason=" + errorResponse.getReasonPhrase(),
                "url=" + request.getUrl().toString()
        );
        // Only errors for the main URL that exactly matches currentUrl count, so a failing image
        // or script is ignored. Of those, only 404 and 500 show the error state; a 503, for
        // example, does not.
        if (request.getUrl().toString().equals(currentUrl)) {
            if (404 == statusCode || 500 == statusCode) {
                // 显示错误提示界面
                showErrorState();
            }
        }
    }

    private void handleReceivedTitle(WebView webView, String title) {
        DebugLog.d("onReceivedTitle >>>", title);
        // Below API 23, onReceivedHttpError is never delivered, so titles are scanned instead. A
        // title such as "404 Not Found", or one containing "Error", shows the error state.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (title.contains("404") || title.contains("500") || title.contains("Error")) {
                showErrorState();
            }
        }
    }

    public void evaluateJs(String script) {
        evaluateJsWithCallback(script, null);
    }

    /**
     * Scripts here carry a "javascript:" prefix. loadUrl needs it on old APIs, and under
     * evaluateJavascript the same prefix parses as a JavaScript statement label, so one string
     * works on both paths. From KitKat, a no-op callback is used when none is given.
     */
    public void evaluateJsWithCallback(String script, final ValueCallback callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        ValueCallback innerCallback = callback;
                        if (innerCallback == null) {
                            innerCallback = new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object ret) {
                                }
                            };
                        }
                        webView.evaluateJavascript(script, innerCallback);
                    } else {
                        webView.loadUrl(script);
                    }
                }
            }
        };
        // Runs inline when already on the main thread, so the call is issued before returning;
        // from any other thread it is handed to postRunnable.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            postRunnable(runnable);
        }
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void clearCookies() {
        // createInstance is needed before CookieManager on old API levels. removeAllCookie clears
        // the app-wide WebView cookie store, not only this page's cookies.
        CookieSyncManager.createInstance(BoxApplication.instance);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    /**
     * Package-private so that AdLoadTask can build its dialog and show ads on the host activity.
     */
    Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first offered to ThirdPartyLoginHelper. Request code 200 is also treated
        // as a payment return, in which a "code" extra of 200 means success. A missing extra reads
        // as 0 and counts as failure, and null data is ignored.
        ThirdPartyLoginHelper.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        if (requestCode == 200 && data != null) {
            int code = data.getIntExtra("code", 0);
            boolean result = false;
            if (code == 200) {
                result = true;
            }
            notifyPaymentResult(result);
        }
    }

    @Override
    public void onPictureSelected(String url) {
        // Empty or null paths are dropped. JSONObject.quote adds the surrounding quotes and
        // escapes the path; for example, /x/a"b.png arrives as the literal "/x/a\"b.png".
        if (!TextUtils.isEmpty(url)) {
            // 路径作为JS字符串字面量转义后传入
            evaluateJs("javascript:callbackSelectPicture(" + JSONObject.quote(url) + ")");
        }
    }

    @Override
    public void onUserStateChanged(int userState) {
        // Only state 1 on an own page triggers reloadPage. The token is formatted into the
        // double-quoted argument as is, so a token abc yields reloadPage("abc"), and the callback
        // passed does nothing.
        if (1 == userState && UrlConfig.isOwnPage(currentUrl)) {
            String script = "javascript:reloadPage(\"%s\")";
            String token = AccountManager.getInstance().getToken();
            String url = String.format(script, token);
            evaluateJsWithCallback(url, new ValueCallback() {
                @Override
                public void onReceiveValue(Object arg0) {
                }
            });
        }
    }

    @Override
    public void onBindAccountCallback(String id) {
        // The id is formatted into a double-quoted argument as is; for example, 42 gives
        // bindAccountCallback("42").
        String key = "javascript:bindAccountCallback(\"%s\")";
        String url = String.format(key, id);
        evaluateJs(url);
    }

    private void postOpenVideoAd(int type) {
        // Both openVideoAd bridge overloads end here. The AdLoadTask runs through postRunnable
        // because it shows a dialog and starts the ad on the activity.
        postRunnable(new AdLoadTask(this, type));
    }

    private void notifyShare2(boolean result) {
        DebugLog.d(TAG, "notifyShare", result);
        // notifyShare receives the string '1' or '0', not a boolean.
        if (result) {
            evaluateJs("javascript:notifyShare('1')");
        } else {
            evaluateJs("javascript:notifyShare('0')");
        }
    }

    private void notifyPaymentResult(boolean result) {
        String message;
        // Success also raises user state 1 through AccountManager. Both outcomes use the success
        // toast style; only the message differs.
        if (result) {
            message = LibApplication.instance.getString(R.string.B7);
            evaluateJs("javascript:notifyPayment()");
            AccountManager.getInstance().notifyUserState(1);
        } else {
            message = LibApplication.instance.getString(R.string.A7);
            evaluateJs("javascript:notifyPaymentFail()");
        }
        ToastHelper.getInstance().showSuccess(message);
    }

    /**
     * Same shape as notifyPaymentResult, but with sign-specific strings and page functions.
     */
    private void notifyPaymentSignResult(boolean result) {
        String message;
        if (result) {
            message = LibApplication.instance.getString(R.string.D7);
            evaluateJs("javascript:notifyPaymentSignSuc()");
            AccountManager.getInstance().notifyUserState(1);
        } else {
            message = LibApplication.instance.getString(R.string.C7);
            evaluateJs("javascript:notifyPaymentSignFail()");
        }
        ToastHelper.getInstance().showSuccess(message);
    }


    void notifyVideo2(int type) {
        DebugLog.d("notifyVideo type = " + type);
        // type is an int, so it is inlined unquoted; for example, a type of 3 gives
        // notifyVideo(3).
        evaluateJs("javascript:notifyVideo(" + type + ")");
    }

}
