/*
 * Fixed library build constants: debug off, release build type, version code 1, version name 1.0.
 */
package app.config.lib;

public final class LibConfig {
	public static final boolean DEBUG = false;
	public static final String LIB_PACKAGE = "example.app.lib";
	public static final String BUILD_TYPE = "release";
	public static final int VERSION_CODE = 1;
	public static final String VERSION_NAME = "1.0";
}
