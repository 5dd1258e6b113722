package app.net.request.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import app.message.ConfigManager;

import cn.jaldenex.application.BoxApplication;

import java.text.MessageFormat;

/**
 * 接口地址配置。The API base is the one chosen on the developer page (GameArchiveFragment keeps it
 * in preferences "game_archive" under key "1"); without a choice the release base is used.
 */
public class UrlConfig {

    private static final String PREFS_NAME = "game_archive";
    private static final String KEY_API_BASE = "1";

    /**
     * The two built-in bases the developer page offers.
     */
    private static final String TEST_API_BASE = "http://test-api.example/app/";
    private static final String RELEASE_API_BASE = "http://prd-api.example/app/";

    /**
     * 分享详情页，{0} is the id.
     */
    private static final String WAP_GAME_DETAIL = "http://m.booster.example/game/detail/{0}";
    private static final String WAP_TOPIC_DETAIL = "http://m.booster.example/topic/detail/{0}";

    /**
     * Returns the chosen base, e.g. "http://prd-api.example/app/", always ending with "/".
     */
    private static String getApiBase() {
        String base = "";
        if (BoxApplication.instance != null) {
            SharedPreferences prefs = BoxApplication.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            base = prefs.getString(KEY_API_BASE, "");
        }
        if (TextUtils.isEmpty(base)) {
            base = RELEASE_API_BASE;
        }
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return base;
    }

    /**
     * A String.format pattern whose only %s is the request path.
     */
    public static String getApiUrlFormat() {
        return getApiBase().replace("%", "%%") + "%s";
    }

    /**
     * Whether the url is a page of the app's own server, on the host of the API base or of the
     * configured wap domain: only such a page gets the user's token, and installs, uninstalls or
     * opens schemes through a web page's bridge.
     */
    public static boolean isOwnPage(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        String wapUrl = ConfigManager.getInstance().getWapUrl();
        return host != null && (host.equalsIgnoreCase(Uri.parse(getApiBase()).getHost())
                || (wapUrl != null && host.equalsIgnoreCase(Uri.parse(wapUrl).getHost())));
    }

    /**
     * Only the built-in test base counts as a test environment.
     */
    public static boolean isRelease() {
        return !TEST_API_BASE.equals(getApiBase());
    }

    /**
     * Keeps the settings of the test and release environments apart: "" for release, "_test" for
     * test.
     */
    public static String getBuildSuffix() {
        return isRelease() ? "" : "_test";
    }

    /**
     * 分享链接: type 1 assist plug and 2 game open the game detail page, 3 the editor topic page.
     */
    public static String getDetailUrl(int type, String id) {
        String pattern = type == 3 ? WAP_TOPIC_DETAIL : WAP_GAME_DETAIL;
        return MessageFormat.format(pattern, id);
    }

    /**
     * H5 pages live beside the API, under "h5/" instead of "app/".
     */
    private static String getH5Base() {
        String base = getApiBase();
        if (base.endsWith("app/")) {
            base = base.substring(0, base.length() - "app/".length());
        }
        return base + "h5/";
    }

    // 翻译次数页面
    public static String getTranslateH5Url() {
        return getH5Base() + "translateTimes/index.html";
    }

    // 用户中心页面
    public static String getUserCenterH5Url() {
        return getH5Base() + "userCenter/index.html";
    }

    /**
     * The version id is appended by the caller.
     */
    public static String getApkVersionUrl() {
        return String.format(getApiUrlFormat(), "download/apk/version/new/");
    }
}
