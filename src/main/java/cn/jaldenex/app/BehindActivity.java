package cn.jaldenex.app;

/**
 * The page host for runtime permission requests (PermissionFragment); its manifest entry gives it a
 * translucent theme, so the request shows over the calling screen.
 */
public class BehindActivity extends BaseActivity {
}
