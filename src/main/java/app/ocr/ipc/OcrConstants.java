/*
 * Build constants for the OCR app: application id, app key, build type, debug flag, package
 * flavor, version code and version name.
 */
package app.ocr.ipc;

public final class OcrConstants {
  public static final String APPLICATION_ID = "cn.jaldenex.ocr";
  public static final String APP_KEY = "YOUR_APP_KEY";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String PACKAGE_FLAVOR = "newPackage";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
