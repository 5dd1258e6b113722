/*
 * Hosts a web page in a CustomWebView and bridges it to the app in both directions.
 * onContentViewCreated configures the WebSettings, installs a WebViewClient and WebChromeClient
 * that forward events to overridable hooks, and registers a JavaScript interface named "cc".
 * onViewInitialized then loads the presenter's URL, so settings and clients exist before the first
 * request. Native results (payment, sharing, ads, picture picking) flow back into the page through
 * executeScript and evaluateScript, which call named page functions. currentUrl, refreshed on
 * every page start and finish, decides which bridge calls are honoured, and onDestroy tears the
 * WebView down and nulls it.
 */
package app.home.binding;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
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

import app.view.ripple.JsonUtils;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog;
import app.dialog.RealNameAuthDialog;
import app.dialog.ShareDialog;
import app.image.ApkManager;
import app.image.AppShareHelper;
import app.image.ClipboardUtils;
import app.image.ImageLoader;
import app.message.ConfigManager;
import app.image.ChannelManager;
import app.util.BuildProp;
import app.message.RealNameAuthUtils;
import app.emoji.AppUpdateManager;
import app.emoji.DialogManager;
import app.navigation.IntentNavigator;
import app.navigation.LoginNavigator;
import app.navigation.WebPageNavigator;
import app.pay.huawei.ExtMsgDispatcher;
import app.pay.huawei.HuaweiUtils;
import app.pay.huawei.ShareResultCallback;
import app.pay.huawei.StringCallback;
import app.pay.huawei.UserManager;
import app.pay.huawei.WeChatLoginManager;
import app.common.listener.BooleanCallback;
import app.common.listener.ModeListener;
import app.common.listener.RetryListener;
import app.common.listener.ViewBinder;
import case_.try_.throws_.mine.WebActivityPage;
import app.api.UserApi;
import app.download.speed.action.DownloadManager;
import app.net.request.config.UrlConfig;
import case_.try_.payment.AlipayHelper;
import case_.try_.payment.PayResultCallback;
import app.ui.page.BaseToolbarFragment;
import app.main.view.system.PictureCallback;
import ad.mediation.AdLoadListener;
import ad.mediation.InterstitialCallback;
import app.ui.model.FlagHolder;
import app.util.AppLogger;
import app.util.DisplayHelper;
import app.util.StatusBarUtils;
import app.util.ToastUtils;

import cn.jaldenex.R;
import cn.jaldenex.app.DialogActivity;
import cn.jaldenex.app.MiniGameActivity;
import cn.jaldenex.app.SchemeActivity;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.MiniGameBean;
import cn.jaldenex.bean.common.PopupWindowBean;
import cn.jaldenex.bean.pay.OrderInfoBean;
import cn.jaldenex.js.CCWebViewJs;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.network.download.DownloadFileBean;
import cn.jaldenex.widget.toolbar.TitleBarLayout;

import com.garnorio.ad.AdApplication;
import com.garnorio.views.webview.CustomWebView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import ken.android.view.FindView;

/**
 * 网页浏览
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewFragment extends BaseToolbarFragment<WebActivityPage> implements PictureCallback, ModeListener, StringCallback {
    /**
     * Log tag shared by the bridge methods, the share callbacks and the ad and video notifications
     * below.
     */
    public static final String TAG = WebViewFragment.class.getSimpleName();

    /**
     * Bound through the FindView annotation; onDestroy sets it to null, which is why
     * evaluateScript re-checks it before every script it runs.
     */
    @FindView(R.id.Tv)
    public CustomWebView webView;
    /**
     * Taken from webView.getSettings() in onContentViewCreated and handed to configureSettings so
     * subclasses adjust the same object.
     */
    public WebSettings webSettings;
    /**
     * Assigned at the end of onContentViewCreated, after the bridge is registered; the share
     * bridge methods read it only inside their posted Runnables.
     */
    public ShareResultCallback shareListener;
    /**
     * Updated in both onPageStarted and onPageFinished, and null until the first page starts.
     * Bridge methods pass it to UrlConfig.isOwnPage to decide whether to act, and onHttpError
     * compares failing URLs against it.
     */
    public String currentUrl;
    /**
     * Created lazily by showLoading(int) and set back to null whenever an ad callback dismisses
     * it, so the next video request builds a fresh dialog.
     */
    public MessageDialog loadingDialog;
    public long timestamp;
    public boolean paying;

    /**
     * Plain entry point for loading a page; onViewInitialized uses it for the presenter's initial
     * URL.
     */
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Subclass hook for onLoadResource: returning true skips both the super call and the resource
     * log line. The default lets every resource through.
     */
    public boolean shouldInterceptLoad(WebView webView, String url) {
        return false;
    }


    /**
     * Subclass hook run from onPageStarted after currentUrl has already been set to the new URL.
     */
    public void onPageStartedHook(WebView webView, String url, Bitmap favicon) {

    }

    /**
     * Subclass hook called after the base settings are applied but before setLayoutAlgorithm, so
     * an override can change any setting except the layout algorithm, which is always forced to
     * SINGLE_COLUMN afterwards.
     */
    public void configureSettings(WebSettings settings) {

    }

    /**
     * Subclass hook for shouldInterceptRequest; returning true yields null immediately. The
     * default WebViewClient implementation also returns null, so both paths let the WebView fetch
     * the resource itself.
     */
    public boolean shouldSkipInterceptRequest(WebView webView, WebResourceRequest request) {
        return false;
    }

    /**
     * Consulted only by the String overload of shouldOverrideUrlLoading. The default
     * WebResourceRequest overload forwards to the String overload, so this hook still runs on
     * newer API levels; returning true stops the WebView from loading the URL.
     */
    public boolean shouldOverrideUrl(WebView webView, String url) {
        return false;
    }

    /**
     * Called from onPageFinished after currentUrl is updated; the default switches the page to the
     * content state via the base class's showContent.
     */
    public void onPageLoaded(WebView webView, String url) {
        showContent();
    }

    /**
     * Only DNS failure, timeout and refused connection replace the page with the retry view; every
     * other error code is only logged. For example, -2 shows retry, while a code such as -1 leaves
     * the partly loaded page visible.
     */
    public void onLoadError(WebView webView, int errorCode, String description, String failingUrl) {
        AppLogger.logInfo("onReceivedError", errorCode);
        switch (errorCode) {
            case -2:// net::ERR_NAME_NOT_RESOLVED
            case -8:// net::ERR_TIMED_OUT
            case -6:// net::ERR_CONNECTION_REFUSED
                showRetryView();
        }
    }

    /**
     * Reacts only when the failing request URL equals currentUrl exactly, so a 404 on an image or
     * script leaves the page alone. For the main document only 404 and 500 show the retry view;
     * any other status, such as 403, is just logged.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        int errorCode = errorResponse.getStatusCode();
        AppLogger.logInfo("onReceivedHttpError code = " + errorCode, "reason=" + errorResponse.getReasonPhrase(), "url=" + request.getUrl().toString());
        if (request.getUrl().toString().equals(currentUrl)) {
            switch (errorCode) {
                case 404:
                case 500:
                    showRetryView();
            }
        }
    }

    /**
     * Below API 23 HTTP errors are not reported by status, so the title text stands in. For
     * example, on API 21 a title "404 Not Found" or "Error" shows the retry view, while on API 23
     * and later this branch never runs.
     */
    private void onTitleReceived(WebView webView, String title) {
        AppLogger.logInfo("onReceivedTitle >>>", title);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (title.contains("404") || title.contains("500") || title.contains("Error"))) {
            showRetryView();// 23及23以上版本可在loadError回调中可获取
        }
    }

    /**
     * Backslashes are escaped before quotes so that the backslashes added for quotes are not
     * doubled again; a path like a'b.jpg becomes a\'b.jpg inside the single-quoted JS literal. An
     * empty or null path sends nothing to the page.
     */
    @Override
    public void onPictureSelected(String pickPath) {
        if (!TextUtils.isEmpty(pickPath)) {
            // 转义后再放入 JS 字符串
            String escapedPath = pickPath.replace("\\", "\\\\").replace("'", "\\'");
            executeScript("javascript:callbackSelectPicture('" + escapedPath + "')");
        }
    }

    /**
     * StringCallback result, passed unchanged into a double-quoted argument of the page function
     * bindAccountCallback.
     */
    @Override
    public void onResult(String content) {
        executeScript(String.format("javascript:bindAccountCallback(\"%s\")", content));
    }

    /**
     * Walks back through the WebView history first and reports the event consumed. Only when there
     * is no history left does it finish the hosting activity and return false.
     */
    @Override
    public boolean onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        mActivity.finish();
        return false;
    }

    /**
     * Uses the base class's no-argument showLoading, not the private video variant, then reloads
     * the current page so the loading state covers the retry.
     */
    @Override
    public void retry() {
        showLoading();
        webView.reload();
    }

    /**
     * Every result is first forwarded to HuaweiUtils. A request code of 200 with data is then
     * treated as a payment result: an extra "code" of 200 means success, and a missing extra
     * defaults to 0, which counts as failure.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HuaweiUtils.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);

        if (requestCode == 200 && data != null) {
            handlePayResult(data.getIntExtra("code", 0) == 200);
        }
    }

    /**
     * Mode 1 re-sends the user token through reloadPage, but only to pages UrlConfig.isOwnPage
     * accepts. Mode 0 and any other value do nothing. The result callback is a no-op.
     */
    @Override
    public void onModeChanged(int mode) {
        switch (mode) {
            case 0:
                break;
            case 1:
                if (!UrlConfig.isOwnPage(currentUrl)) {
                    break;
                }
                String script = String.format("javascript:reloadPage(\"%s\")", UserManager.getInstance().getUserToken());
                evaluateScript(script, new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object value) {

                    }
                });
                break;
        }
    }

    /**
     * Order matters: cookies are cleared and listeners removed before the WebView is destroyed,
     * and the splash callback installed by showLoading is cleared so ads cannot call back into
     * this fragment. The WebView is blanked, emptied, stopped and destroyed, then nulled, which
     * makes later executeScript calls do nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearCookies();
        ExtMsgDispatcher.getInstance().removeListener(this);
        UserManager.getInstance().removeListener(this);
        //  清理广告回调
        AdApplication.setSplashCallback(null);

        if (webView != null) {
            webView.loadUrl("");
            webView.removeAllViews();
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }

    public void onDestroyHook() {

    }

    public void onResumeHook() {
    }

    public void onPauseHook() {

    }

    public void onStopHook() {
    }

    /**
     * Registers with UserManager before the first load so user changes reach the page; onDestroy
     * removes the registration.
     */
    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        UserManager.getInstance().addListener(this);
        loadUrl(presenter.getFullUrl());
    }

    /**
     * Hands the application-wide LibApplication instance, rather than the activity, to the ad
     * layer.
     */
    @Override
    public void initAds() {
        AdApplication.onContextReady(LibApplication.instance);
    }



    @Override
    public boolean isToolbarEnabled() {
        return true;
    }


    /**
     * Sets up the toolbar, the WebView settings, both clients and the "cc" bridge, in that order.
     * All of this must run before onViewInitialized loads the first URL.
     */
    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);

        // Only a TitleBarLayout toolbar gets the right-side width limit, the 80dp right padding
        // and the presenter's title; other toolbar types are left as they are.
        if (toolbar instanceof TitleBarLayout) {
            TitleBarLayout titleBarLayout = (TitleBarLayout) this.toolbar;
            titleBarLayout.setRightMaxLength(200);
            titleBarLayout.setRightPadding(DisplayHelper.getInstance().dpToPx(80.0F));
            titleBarLayout.setTitle(presenter.getTitle());
        }

        // On API 26 and later the renderer keeps bound priority, and the true flag lets the system
        // lower that priority while the view is not visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND,
                    true);
        }
        webSettings = webView.getSettings();
        // Content and file URLs may be loaded, but pages loaded from file URLs may not read other
        // files or other origins.
        webSettings.setAllowContentAccess(true);// 文件权限
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // Remote debugging of web contents follows the application's FLAG_DEBUGGABLE bit, so it is
        // on only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources instead of
            // blocking all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//5.0以上
        }
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(false);//不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);
        // Fixed 100% text zoom keeps page text independent of the system font-size setting.
        webSettings.setTextZoom(100);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 继承类配置
        configureSettings(webSettings);

        // Set after configureSettings, so this layout algorithm overrides any that a subclass
        // chose.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Registered here and removed in onDestroy.
        ExtMsgDispatcher.getInstance().addListener(this);
        // Each client callback logs and delegates to one of the hooks above, so subclasses
        // customise behaviour without replacing the client.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView webView, String url) {
                if (shouldInterceptLoad(webView, url)) {
                    return;
                }
                super.onLoadResource(webView, url);
                AppLogger.logInfo(getClass(), "onLoadResource---url:" + url);
            }

            // currentUrl is set before onPageLoaded runs, so hooks and bridge calls made from
            // there see the finished URL.
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                currentUrl = url;
                onPageLoaded(webView, url);
                AppLogger.logInfo(getClass(), "onPageFinished:" + url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                currentUrl = url;
                onPageStartedHook(webView, url, favicon);
                AppLogger.logInfo(getClass(), "onPageStarted:" + url);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                onLoadError(webView, errorCode, description, failingUrl);
                AppLogger.logInfo(getClass(), "onReceivedError---errorCode:" + errorCode + ", description:" + description + ", failingUrl:" + failingUrl);
            }

            // The default WebViewClient implementation cancels the request, so an SSL error stops
            // that load and is only logged here.
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler errorHandler, SslError error) {
                super.onReceivedSslError(webView, errorHandler, error);
                AppLogger.logInfo(getClass(), "onReceivedSslError---:");
            }

            // Always returns to safety with a report sent; the API check guards the
            // SafeBrowsingResponse call, which exists only from API 27.
            @Override
            public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    callback.backToSafety(true);
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(webView, request, errorResponse);
                onHttpError(webView, request, errorResponse);
            }

            // Pass-through unless the subclass hook asks to skip; both branches return null.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                if (shouldSkipInterceptRequest(webView, request)) {
                    return null;
                }
                return super.shouldInterceptRequest(webView, request);
            }

            // Defers to the default implementation, which forwards to the String overload below.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(webView, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (shouldOverrideUrl(webView, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
        // Title changes feed the pre-API-23 error detection; the console and prompt overrides only
        // log and then defer to the defaults.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                AppLogger.logInfo(getClass(), "message:" + message);
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                onTitleReceived(webView, title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                AppLogger.logInfo(getClass(), "onShowCustomView");
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                AppLogger.logInfo(getClass(), "consoleMessage:" + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                AppLogger.logInfo(getClass(), "message:" + message);
                super.onConsoleMessage(message, lineNumber, sourceID);
            }
        });
        //用于对话框的透明背景
        if (mActivity instanceof DialogActivity) {
            webView.setBackgroundColor(0);
        }
        // Javascript 调用 Java 的接口
        webView.addJavascriptInterface(new CCWebViewJs() {
            @JavascriptInterface
            @Override
            public String getVersionCode() {
                // Returns the installed package's versionCode as a string, or "0" if the lookup
                // throws.
                try {
                    return String.valueOf(mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionCode);
                } catch (Exception e) {
                    return "0";
                }
            }

            @JavascriptInterface
            @Override
            public String getVersionName() {
                try {
                    return mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName;
                } catch (Exception e) {
                    return "0";
                }
            }

            @JavascriptInterface
            @Override
            public void closeWindow() {
                // Falls back to the base class's finishActivity when getActivity() is null or
                // finish throws.
                post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getActivity().finish();

                        } catch (Exception e) {
                            finishActivity();
                        }
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void copyText(final String content) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() != null) {
                            ClipboardUtils.setClipboardText(getContext(), content);
                        }
                    }
                });
            }


            @JavascriptInterface
            @Override
            public String getChannel() {
                return LibApplication.instance.getChannel();
            }

            @JavascriptInterface
            @Override
            public void installApp(final String fileName, final String packageName) {
                // Ignored unless the current page passes UrlConfig.isOwnPage; the install itself
                // runs on the UI thread.
                if (!UrlConfig.isOwnPage(currentUrl)) {
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        AppShareHelper.getInstance().installApk(fileName, packageName);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public int downloadStatusCode(String packageName, String url) {
                if (ApkManager.getInstance().getPackageInfo(packageName) != null) {
                    AppLogger.logDebug(TAG, "downloadStatusCode:129");
                    return 129;
                }
                DownloadFileBean downloadFileBean = DownloadManager.getInstance().getTaskByUrl(url);
                if (downloadFileBean != null) {
                    AppLogger.logDebug(TAG, "downloadStatusCode:" + downloadFileBean.status);
                    return downloadFileBean.status;
                } else {
                    AppLogger.logDebug(TAG, "downloadStatusCode:1");
                    return 1;
                }
            }

            @JavascriptInterface
            @Override
            public int getSystemBarHeight() {
                // Converts the status bar height from pixels to dp for CSS; for instance 72px at
                // density 3.0 gives 24, with the fraction truncated.
                return (int) (StatusBarUtils.getInstance().statusBarHeight / mActivity.getResources().getDisplayMetrics().density);
            }

            @JavascriptInterface
            @Override
            public void uninstallApp(final String packageName) {
                // Same own-page gate as installApp before uninstalling.
                if (!UrlConfig.isOwnPage(currentUrl)) {
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        AppShareHelper.getInstance().uninstallApp(packageName);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public String getUserName() {
                return UserManager.getInstance().getNickName();
            }

            @JavascriptInterface
            @Override
            public String getToken() {
                // Pages outside UrlConfig.isOwnPage receive an empty string instead of the user
                // token.
                return UrlConfig.isOwnPage(currentUrl) ? UserManager.getInstance().getUserToken() : "";
            }

            @JavascriptInterface
            @Override
            public String getUserIcon() {
                return UserManager.getInstance().getHeadIcon();
            }

            @JavascriptInterface
            @Override
            public void gotoLogin() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        LoginNavigator.openLoginDefault(mActivity);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void gotoScheme(final String scheme) {
                // Honoured only on own pages; URIs starting with "sbapp:" go to SchemeActivity,
                // and anything else is opened in a browser.
                if (!UrlConfig.isOwnPage(currentUrl)) {
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (scheme.startsWith("sbapp:")) {
                            SchemeActivity.openUri(scheme);
                        } else {
                            AppShareHelper.getInstance().openInBrowser(scheme);
                        }
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void gotoVipCenter() {
                LoginNavigator.openVipPage(mActivity);
            }

            @JavascriptInterface
            @Override
            public void joinQQGroup(final String groupKey) {
                // Both join variants open the same link dialog with the given key.
                post(() -> DialogManager.getInstance().showLinkDialog(mActivity, "QQ", groupKey));
            }

            @JavascriptInterface
            @Override
            public void join(final String key) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        DialogManager.getInstance().showLinkDialog(mActivity, "QQ", key);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void loginOut() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        UserManager.getInstance().logout();
                        ToastUtils.getInstance().showLongResIdImmediate(R.string.sq);
                    }
                });
            }

            // Reports true to the page at once; the fragment's real back handling runs later on
            // the UI thread, and its result never reaches the page.
            @JavascriptInterface
            @Override
            public boolean onBackPressed() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        WebViewFragment.this.onBackPressed();
                    }
                });
                return true;
            }

            @JavascriptInterface
            @Override
            public void onEvent(String target, String method) {
                // Forwards the event to MobclickAgent with the method as its value; an empty or
                // null target is dropped.
                if (!TextUtils.isEmpty(target)) {
                    MobclickAgent.onEvent(BoxApplication.application, target, method);
                }
            }

            @JavascriptInterface
            @Override
            public void onSyncUserInfo() {
                AppLogger.logDebug(TAG, "onSyncUserInfo");
                UserApi.fetchUserInfo();
            }

            @JavascriptInterface
            @Override
            public void onTaskFinish(int type, int time) {
                // The type and time arguments are not used; the call only triggers a refresh of
                // the speed time.
                UserApi.fetchSpeedTime();
            }

            @JavascriptInterface
            @Override
            public void openApp(final String packageName) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        AppShareHelper.launchApp(mActivity, packageName);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void openUrl(final String url, final String title) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        WebPageNavigator.openUrl(mActivity, url, title);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void payOrder(String orderInfo) {
                // An order string containing "alipay" is handed to AlipayHelper, whose callback
                // reports through handlePayResult. Anything else is treated as a URL opened for
                // result under a 微信支付 title, and only when WeChatLoginManager reports ready;
                // otherwise the call does nothing. A null order is ignored.
                AppLogger.logDebugTag("payOrder-orderInfo=" + orderInfo);
                if (orderInfo == null) {
                    return;
                }
                if (orderInfo.contains("alipay")) {
                    AlipayHelper.getInstance().pay(getActivity(), orderInfo, new PayResultCallback() {
                        @Override
                        public void onResult(boolean state) {
                            handlePayResult(state);
                        }
                    });
                    return;
                }
                if (!WeChatLoginManager.getInstance().isWeChatReady()) {
                    return;
                }
                WebPageNavigator.openUrlForResult(mActivity, orderInfo, "微信支付");
            }

            @JavascriptInterface
            @Override
            public void paySignOrder(String s) {
                AppLogger.logDebugTag("payOrder-orderInfo=" + s);
                if (s == null) {
                    return;
                }
                // The signing result goes to handlePaySignResult, which notifies the page through
                // the sign-specific JS functions.
                AlipayHelper.getInstance().authorize(getActivity(), s, new PayResultCallback() {
                    @Override
                    public void onResult(boolean state) {
                        handlePaySignResult(state);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void payHuaweiOrder(String info, int type) {
                if (info == null) {
                    return;
                }
                // The product name prefix depends on type and release mode. For productId 5 in
                // release: type 1 gives "Hua5", type 2 gives "Zhang5", and any other type keeps
                // "Hui5"; outside release the same types give "Han5", "Zz5" and "tt5". A JSON that
                // fails to parse to a bean does nothing.
                OrderInfoBean orderInfoBean = JsonUtils.getInstance().fromJson(info, OrderInfoBean.class);
                if (orderInfoBean != null) {
                    String productName = "Hui" + orderInfoBean.productId;
                    if (!UrlConfig.isRelease()) {
                        productName = "tt" + orderInfoBean.productId;
                    }
                    switch (type) {
                        case 1:
                            productName = "Hua" + orderInfoBean.productId;
                            if (!UrlConfig.isRelease()) {
                                productName = "Han" + orderInfoBean.productId;
                            }
                            break;
                        case 2:
                            productName = "Zhang" + orderInfoBean.productId;
                            if (!UrlConfig.isRelease()) {
                                productName = "Zz" + orderInfoBean.productId;
                            }
                            break;
                    }
                    // onRetry shows a message, onStart tells the page that payment failed, and
                    // onFinish clears the error state and then reports the outcome through
                    // handlePayResult.
                    HuaweiUtils.getInstance().checkEnvReady(mActivity, productName, orderInfoBean.orderNo, new RetryListener() {
                        @Override
                        public void onRetry() {
                            showMessage(LibApplication.instance.getString(R.string.Vi), false);
                        }

                        @Override
                        public void onStart() {
                            executeScript("javascript:notifyPayHuaweiFail()");
                        }

                        @Override
                        public void onFinish(boolean b) {
                            onError();
                            handlePayResult(b);
                        }
                    });
                }
            }

            @JavascriptInterface
            @Override
            public void popWindow(final String info) {

                post(new Runnable() {
                    @Override
                    public void run() {
                        AppLogger.logError(TAG, "popInfo=" + info);
                        // Only popup types 1 and 2 show a title/content dialog, through a view
                        // binder that does nothing; every other type is parsed and then ignored.
                        PopupWindowBean popupWindowBean = JsonUtils.getInstance().fromJson(info, PopupWindowBean.class);
                        int type = popupWindowBean.type;
                        String title = popupWindowBean.title;
                        String content = popupWindowBean.content;
                        switch (type) {
                            case 1:
                            case 2:
                                DialogManager.getInstance().showTitleContentDialog(mActivity, title, content, new ViewBinder() {
                                    @Override
                                    public void onViewBound(View view, BaseDialog baseDialog) {

                                    }
                                });
                                break;
                        }
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void saveQRCode(String url) {
                AppLogger.logDebugTag("saveQRCode url=" + url);
                ImageLoader.downloadImage(mActivity, url);
            }

            @JavascriptInterface
            @Override
            public void selectPicture(final int maxCount) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Opens the media selector with an empty preselection and the page's
                        // maximum count. Each selected path is reported to the page by
                        // onPictureSelected.
                        BoxApplication.application.openMediaSelector(mActivity, new ArrayList<>(), maxCount, false, 32);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void setTitle(final String title) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread because toolbar views may only be changed there.
                        toolbar.setTitle(title);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void share(final String title, final String content, final String imgUrl, final String url) {
                AppLogger.logDebugTag("share " + title);
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Every share entry point passes shareListener, so the page hears the
                        // outcome through notifyShare.
                        DialogManager.getInstance().showActionDialog(mActivity, title, content, imgUrl, url, true, shareListener);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void shareToMoments(final String title, final String content, final String imgUrl, final String url) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        ShareDialog.shareWebPageToWeiXin(mActivity, title, content, imgUrl, url, true, 0, new FlagHolder(), shareListener);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void shareToQQ(final String title, final String content, final String imgUrl, final String url) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        ShareDialog.shareWebPageToQQ(mActivity, title, content, imgUrl, url, false, 0, shareListener);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void shareToWeiBo(final String title, final String content, final String imgUrl, final String url) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // This entry point calls the QQ image-share helper of ShareDialog.
                        ShareDialog.shareWebPageWithImageToQQ(mActivity, title, content, imgUrl, url, new FlagHolder(), shareListener);
                    }
                });
            }


            @JavascriptInterface
            @Override
            public void shareToWeiXin(final String title, final String content, final String imgUrl, final String url) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        ShareDialog.shareWebPageToWeiXin(mActivity, title, content, imgUrl, url, false, 0, new FlagHolder(), shareListener);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void toast(final String toast, final int length) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // A length of 1 shows a long toast; any other value, including 0, shows a
                        // short one.
                        if (length == 1) {
                            ToastUtils.getInstance().showLongImmediate(toast);
                        } else {
                            ToastUtils.getInstance().showShortImmediate(toast);
                        }
                    }
                });
            }

            @JavascriptInterface
            @Override
            public void upgradeApp() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        AppUpdateManager.getInstance().checkUpdate(mActivity, false);
                    }
                });
            }

            // Accepted from the page but does nothing.
            @JavascriptInterface
            @Override
            public void onNavigationOnClick() {

            }

            @JavascriptInterface
            @Override
            public void openMiniGame(String content) {
                // Parse or launch failures are swallowed, so a bad payload silently opens nothing.
                try {
                    MiniGameBean miniGameBean = JsonUtils.getInstance().fromJson(content, MiniGameBean.class);
                    MiniGameActivity.start(mActivity, miniGameBean);
                } catch (Exception e) {

                }
            }

            @JavascriptInterface
            @Override
            public boolean isHuaweiPhone() {
                return BuildProp.isHuawei();
            }

            // Both video entry points run the ad flow in showLoading(int); the no-argument form
            // uses type 0, and that type is later echoed back through notifyVideo.
            @JavascriptInterface
            @Override
            public void openVideoAd(int type) {
                showLoading(type);
            }

            @JavascriptInterface
            @Override
            public void openVideoAd() {
                showLoading(0);
            }

            @JavascriptInterface
            @Override
            public void openTopicDetail(String id) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        IntentNavigator.openArticleDetail(getContext(), id);
                    }
                });
            }

            @JavascriptInterface
            @Override
            public boolean hasRealNameAuth() {
                // When the check is open and the user is not yet verified, returns false at once
                // and shows the verification dialog asynchronously. Only a successful dialog
                // result reports back through hasRealNameAuthSucceed with '1' or '0'; otherwise
                // the method returns true.
                if (RealNameAuthUtils.getInstance().isRealNameOpenWithoutAuth()) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            RealNameAuthDialog dialog = new RealNameAuthDialog(mActivity)
                                    .setPageType(2).setListener(new BooleanCallback() {
                                @Override
                                public void onResult(boolean success) {
                                    if (success) {
                                        if (RealNameAuthUtils.getInstance().hasRealNameAuth()) {
                                            executeScript("javascript:hasRealNameAuthSucceed('1')");
                                        } else {
                                            executeScript("javascript:hasRealNameAuthSucceed('0')");
                                        }
                                    }
                                }
                            });
                            DialogManager.getInstance().showDialogFor(dialog);
                        }
                    });
                    return false;
                }

                return true;
            }

            @JavascriptInterface
            @Override
            public boolean hasBindPhone() {
                return UserManager.getInstance().isBindPhone();
            }
        }, "cc");

        // Cancel and failure both report '0' to the page and success reports '1'; the platform
        // index is only logged.
        shareListener = new ShareResultCallback() {
            @Override
            public void onCancel(int which) {
                AppLogger.logInfo(TAG, "share " + which);
                handleShareResult(false);
            }

            @Override
            public void onFail(int which) {
                AppLogger.logInfo(TAG, "share " + which);
                handleShareResult(false);
            }

            @Override
            public void onSuccess(int which) {
                AppLogger.logInfo(TAG, "share " + which);
                handleShareResult(true);
            }
        };
    }

    /**
     * On success the page is told through notifyPayment and UserManager receives mode 1; on
     * failure only notifyPaymentFail is called. A long toast follows in both cases.
     */
    private void handlePayResult(boolean state) {
        String toast;
        if (state) {
            toast = LibApplication.instance.getString(R.string.A8);
            executeScript("javascript:notifyPayment()");
            UserManager.getInstance().onModeChanged(1);
        } else {
            toast = LibApplication.instance.getString(R.string.z8);
            executeScript("javascript:notifyPaymentFail()");
        }
        ToastUtils.getInstance().showLongImmediate(toast);
    }

    /**
     * Same pattern as handlePayResult, using the sign-specific page functions and strings.
     */
    private void handlePaySignResult(boolean state) {
        String toast;
        if (state) {
            toast = LibApplication.instance.getString(R.string.C8);
            executeScript("javascript:notifyPaymentSignSuc()");
            UserManager.getInstance().onModeChanged(1);
        } else {
            toast = LibApplication.instance.getString(R.string.B8);
            executeScript("javascript:notifyPaymentSignFail()");
        }
        ToastUtils.getInstance().showLongImmediate(toast);
    }

    @Override
    public int getLayoutId() {
        return R.layout.g9;
    }

    @Override
    public String getPageName() {
        return "WebViewFragment";
    }

    /**
     * createInstance is required before CookieManager on older API levels. removeAllCookie clears
     * the process-wide cookie store, so it affects every WebView in the app, not only this one.
     */
    public void clearCookies() {
        CookieSyncManager.createInstance(BoxApplication.application);
        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * Fire-and-forget form of evaluateScript with no result callback.
     */
    public void executeScript(final String script) {
        evaluateScript(script, null);
    }

    /**
     * Callable from any thread: off the main thread the work is posted, otherwise it runs inline.
     * It does nothing once onDestroy has nulled the WebView. API 19 and later use
     * evaluateJavascript with a no-op callback when none is given; older levels load the script as
     * a javascript: URL and return no value.
     */
    public void evaluateScript(final String script, final ValueCallback resultCallback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {  //4.4
                        ValueCallback callback = resultCallback;
                        if (callback == null) {
                            callback = new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {

                                }
                            };
                        }
                        webView.evaluateJavascript(script, callback);
                    } else {   //4.4以下
                        webView.loadUrl(script);
                    }
                }
            }
        };
        if (Looper.getMainLooper() != Looper.myLooper()) {
            post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Maps the share outcome to notifyShare('1') or notifyShare('0').
     */
    private void handleShareResult(boolean result) {
        AppLogger.logInfo(TAG, "notifyShare", result);
        if (result) {
            executeScript("javascript:notifyShare('1')");
        } else {
            executeScript("javascript:notifyShare('0')");
        }
    }

    /**
     * The type is inserted as a bare numeric argument, for example notifyVideo(2).
     */
    private void sendVideoType(int type) {
        AppLogger.logInfo(TAG, "notifyVideo type = " + type);
        executeScript("javascript:notifyVideo(" + type + ")");
    }

    /**
     * Shows the loading dialog and then plays an ad; the page hears notifyVideo only after the ad
     * is dismissed or completed. Whichever callback fires first dismisses the dialog and nulls it,
     * so the failure toast appears only if loading failed before the ad was shown.
     */
    private void showLoading(int videoType) {
        post(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new MessageDialog(mActivity);
                    loadingDialog.setMessage(LibApplication.instance.getResources().getString(R.string.r3));
                }
                DialogManager.getInstance().showDialogFor(loadingDialog);

                // The splash path notifies the page when the ad is dismissed. The interstitial
                // path instead installs a splash callback that carries the video type through
                // getErrorCode and notifies the page on completion; onDestroy clears that
                // callback.
                if (ChannelManager.isShowAd()) {
                    AdApplication.showSplashAd(mActivity, new InterstitialCallback() {
                        @Override
                        public void dismiss() {
                            sendVideoType(videoType);
                        }

                        @Override
                        public void onShow() {
                            // 销毁加载动画
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                        }

                        @Override
                        public void onLoadFailed() {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                                ToastUtils.getInstance().showShortImmediate("加载失败");
                            }
                        }

                        @Override
                        public boolean canShow() {
                            return true;
                        }

                        @Override
                        public boolean isReady() {
                            return false;
                        }
                    });
                } else {
                    AdApplication.setSplashCallback(new AdLoadListener() {
                        @Override
                        public int getErrorCode() {
                            return videoType;
                        }

                        @Override
                        public boolean isReady() {
                            return ConfigManager.getInstance().isAdEnabled();
                        }

                        @Override
                        public void onLoadStart() {
                            // 销毁加载动画
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                        }

                        @Override
                        public void onFailed() {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                                ToastUtils.getInstance().showShortImmediate("加载失败");
                            }
                        }

                        @Override
                        public void onClosed() {

                        }

                        @Override
                        public void onComplete() {
                            sendVideoType(videoType);
                        }
                    });
                    AdApplication.showInterstitialAd(getActivity(), true);
                }
            }
        });
    }

    /**
     * Delegates to CustomWebView's scrollToPoint with the given coordinates.
     */
    public void scrollTo(float x, float y) {
        webView.scrollToPoint(x, y);
    }


}
