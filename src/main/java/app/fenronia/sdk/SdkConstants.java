/*
 * Collects the SDK's fixed hosts, base URLs, version markers and key as compile-time constants,
 * which the compiler copies into the classes that use them, such as FenroNiaConfig.
 */
package app.fenronia.sdk;

/**
 * SDK 常量定义。
 */
public final class SdkConstants {
    public static final String HOST_FS = "fs.cl2009.com";
    public static final String HOST_SY = "sy.cl2009.com";
    // HTTPS 协议前缀
    public static final String HTTPS_PREFIX = "https://";
    // SDK 版本号
    public static final String VERSION = "2.3.4.3";
    // SDK BASE_URL
    public static final String BASE_URL_SDK = "https://sysdk.cl2009.com/";
    /**
     * Written with a literal scheme instead of HTTPS_PREFIX; as a constant expression it still
     * folds into one string.
     */
    public static final String BASE_URL_SY = "https://"+HOST_SY+"/";
    @Deprecated
    public static final String LEGACY_PACKAGE = "com.chuanglan.fenronia_sdk";
    /**
     * Alias of the deprecated LEGACY_PACKAGE, so both resolve to the same name.
     */
    public static final String PACKAGE_NAME = LEGACY_PACKAGE;
    public static final String BUILD_TYPE = "release";
    public static final String EMPTY = "";
    public static final boolean DEBUG = false;
    public static final String PUBLIC_KEY ="0MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJaqWkyQhbQ6EbYBFaxhfblDc3wmzSV27D/CncV6b1dG9DW/9rPqKLP9TvpcxA8OTgQR/WZ1YKwtcHJurR83spkCAwEAAQ==";
    public static final int SDK_CODE = 234;
}
