package cn.jaldenex.app;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

/**
 * The page host for the video player pages. They start upright: their holders read any other
 * requested orientation as landscape.
 */
public class VideoPlayActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }
}
