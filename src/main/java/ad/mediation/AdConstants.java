/*
 * Fixed build metadata for the ad library: version, build type, key strings, a debug switch and
 * package identifiers.
 */
package ad.mediation;

/**
 * 广告工具类常量
 */
public final class AdConstants {


    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String BUILD_TYPE = "release";

    public static final String SIGN_KEY = "YOUR_APP_KEY";
    public static final String SECRET_KEY = "YOUR_APP_ID";
    public static final String ENCRYPT_KEY = "YOUR_VIDEO_PLACEMENT_ID";

    public static final boolean DEBUG_ENABLED = false;

    public static final String LIBRARY_PACKAGE = "com.garnorio.ad";
    public static final String PACKAGE_FLAG_NAME = "newPackage";


}
