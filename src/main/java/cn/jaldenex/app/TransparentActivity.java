package cn.jaldenex.app;

/**
 * The page host for pages that show over the previous screen; its manifest entry gives it a
 * translucent theme.
 */
public class TransparentActivity extends BaseActivity {
}
