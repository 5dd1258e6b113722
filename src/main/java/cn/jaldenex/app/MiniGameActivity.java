package cn.jaldenex.app;

import android.content.Context;
import android.content.Intent;

import app.home.binding.WebViewFragment;
import app.navigation.ActivityLauncher;

import cn.jaldenex.bean.MiniGameBean;

/**
 * The page host for a mini game: its web page in its own activity.
 */
public class MiniGameActivity extends BaseActivity {

    public static void start(Context context, MiniGameBean bean) {
        if (bean == null || bean.url == null) {
            return;
        }
        Intent intent = new Intent(context, MiniGameActivity.class);
        intent.putExtra("url", bean.url);
        ActivityLauncher.startActivity(context, WebViewFragment.class, bean.name == null ? "" : bean.name, intent);
    }
}
