package app.ui.dialog;

public final class BuildConfig {

    public static final String APPLICATION_ID = "cn.jaldenex.code_transform";
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
