package cn.jaldenex.app;

import android.os.Bundle;

import cn.jaldenex.application.BoxApplication;

/**
 * Hosts the main screen (MainFragment). Its manifest entry keeps one copy, so opening it again
 * hands the new intent to the page.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BoxApplication.instance.setMainActivityReady(true);
    }

    @Override
    public void onDestroy() {
        BoxApplication.instance.setMainActivityReady(false);
        super.onDestroy();
    }
}
