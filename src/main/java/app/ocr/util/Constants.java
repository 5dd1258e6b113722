/*
 * Shared string keys for a package name and a data value.
 */
package app.ocr.util;

public class Constants {

    public static final String KEY_PACKAGE_NAME = "package_name";
    public static final String KEY_DATA = "data";
}
