package cn.jaldenex.app;

/**
 * The page host for the video player pages.
 */
public class VideoPlayActivity extends BaseActivity {
}
