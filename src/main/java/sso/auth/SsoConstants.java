/*
 * Compile-time build constants: release build type, debugging off, SDK package name, version name
 * and version code.
 */
package sso.auth;

public final class SsoConstants
{
    public static final String buildType = "release";
    public static final boolean debugMode = false;
    public static final String defaultEmpty = "";
    public static final String sdkPackage = "com.weibo.ssosdk";
    public static final String sdkVersion = "1.0";
    public static final int versionCode = 1;
}
