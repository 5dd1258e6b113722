/*
 * Fixed build constants: debug off, release build type, version code 1, version name 1.0.
 */
package app.config.internal;

public final class ZxidConfig {
  public static final boolean DEBUG = false;
  public static final String ZXID_PACKAGE = "example.app.zxid";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
