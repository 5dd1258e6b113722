/*
 * Declares, without implementing, the contract a bridge object must meet. The void methods trigger
 * actions with string or int arguments. getToken, getUserIcon, getUserName, getVersionCode,
 * getVersionName, getChannel, hasBindPhone, hasRealNameAuth, isHuaweiPhone, getSystemBarHeight,
 * downloadStatusCode and onBackPressed instead return a value directly to the caller. All behavior
 * comes from the implementing class.
 */
package cn.jaldenex.js;

/**
 * WebView 使用的 JS
 */
public interface CCWebViewJs {

    void gotoVipCenter();

    void gotoScheme(String scheme);

    void setTitle(String title);

    void payOrder(String orderInfo);

    void paySignOrder(String params);

    void openVideoAd(int advType);

    /**
     * Overload without an ad type; an implementer has to provide both forms.
     */
    void openVideoAd();

    void onTaskFinish(int presentCount, int advType);

    void payHuaweiOrder(String accessToken, int payType);

    int downloadStatusCode(String gameId, String ext);

    void openMiniGame(String uniqueId);

    void share(String title, String subTitle, String shareUrl, String faceUrl);

    void shareToWeiXin(String title, String subTitle, String shareUrl, String faceUrl);

    void shareToMoments(String title, String subTitle, String shareUrl, String faceUrl);

    void shareToQQ(String title, String subTitle, String shareUrl, String faceUrl);

    void shareToWeiBo(String title, String subTitle, String shareUrl, String faceUrl);

    void copyText(String txt);

    void openTopicDetail(String topicId);

    void selectPicture(int maxCount);

    void onEvent(String eventId, String tag);

    void onNavigationOnClick();

    void uninstallApp(String pkg);

    void gotoLogin();

    void loginOut();


    void popWindow(String windowName);

    String getToken();

    String getUserIcon();

    String getUserName();

    boolean hasBindPhone();

    int getSystemBarHeight();

    boolean hasRealNameAuth();

    boolean isHuaweiPhone();

    void upgradeApp();

    void onSyncUserInfo();

    String getVersionCode();

    String getVersionName();

    String getChannel();

    void installApp(String pkgName, String ext);

    void openUrl(String title, String url);

    void closeWindow();

    void saveQRCode(String title);

    /**
     * Unlike the other callbacks it returns a boolean, so the implementer reports an outcome back
     * to the caller.
     */
    boolean onBackPressed();

    void openApp(String pkgName);

    void toast(String msg, int status);

    void joinQQGroup(String groupKey);

    void join(String groupAppId);

}
