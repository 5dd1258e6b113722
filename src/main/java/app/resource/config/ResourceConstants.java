/*
 * Holds compile-time constants: a build type string, a -1 invalid marker, an empty string, a debug
 * flag and an AIDL package name.
 */
package app.resource.config;

public final class ResourceConstants {
    public static final String BUILD_TYPE = "release";
    public static final int INVALID_VALUE = -1;
    public static final String EMPTY = "";
    public static final boolean DEBUG_MODE = false;
    public static final String AIDL_PACKAGE = "com.fentator.library.aidl";
}
