/*
 * Holds compile-time constants for the library's package name, build type, flavor, version suffix
 * and minimum log level.
 */
package binding;

public final class LibraryConfig {
    public static final String PACKAGE_NAME = "com.chad.library";

    /**
     * Carries the same value as PACKAGE_NAME and is marked deprecated.
     */
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.chad.library";

    public static final boolean DEBUG_ENABLED = false;

    public static final String BUILD_TYPE = "release";

    public static final String DEFAULT_FLAVOR = "unspecified";
    
    public static final String VERSION_SUFFIX = "";

    public static final int MIN_LOG_LEVEL = 3;
}
