package cn.jaldenex.app;

/**
 * The page host for the speed page; IntentNavigator.buildSpeedDetailIntent opens it single-top.
 */
public class GameSpeedDetailActivity extends BaseActivity {
}
