package cn.jaldenex.app;

/**
 * The page host for the screen capture consent (PermissionFragment with type 10), in its own task.
 */
public class MediaProjectionActivity extends BaseActivity {
}
