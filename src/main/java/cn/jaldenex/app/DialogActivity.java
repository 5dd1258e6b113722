package cn.jaldenex.app;

/**
 * The page host for web pages shown as a dialog over the previous screen (translucent theme).
 */
public class DialogActivity extends BaseActivity {
}
