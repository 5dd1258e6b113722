package cn.jaldenex.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.navigation.ActivityLauncher;
import app.ui.page.FragmentHelper;
import app.view.ripple.HandlerUtils;

import cn.jaldenex.application.BoxApplication;

/**
 * Generic page host: shows the fragment named by the f_class extra, with the intent's extras as
 * its arguments, and hands it new intents, back presses and results.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Request codes at or above this come from the fragment result registry, which delivers them
     * to the fragment itself.
     */
    public static final int REGISTRY_REQUEST_CODE_MIN = 0x10000;

    public BaseActivity activity = this;
    public Handler handler = new Handler();
    public Fragment fragment;

    /**
     * The handler of the hosting page, or the application's main handler for any other context.
     */
    public static Handler getHandler(Context context) {
        if (context instanceof BaseActivity) {
            return ((BaseActivity) context).handler;
        }
        return BoxApplication.instance.mainHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(ActivityLauncher.KEY_ACTIVITY_TITLE);
        if (title != null) {
            setTitle(title);
        }
        fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        String className = getFragmentClassName();
        // A host without a page class (SchemeActivity) shows nothing.
        if (fragment == null && !TextUtils.isEmpty(className)) {
            try {
                fragment = (Fragment) Class.forName(className).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                finish();
                return;
            }
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                if (fragment.getArguments() == null) {
                    fragment.setArguments(extras);
                } else {
                    fragment.getArguments().putAll(extras);
                }
            }
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // The hosted page is the one shown: its first data load runs once its view exists.
            if (fragment instanceof FragmentHelper) {
                ((FragmentHelper) fragment).markVisibleAndLoad();
            }
        }
    }

    public String getFragmentClassName() {
        return getIntent().getStringExtra(ActivityLauncher.KEY_CLASS);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (fragment instanceof FragmentHelper) {
            ((FragmentHelper) fragment).applyIntentArguments(intent);
        }
    }

    /**
     * The page's handleBackPressed() is its back-press hook: true means it used the press.
     */
    @Override
    public void onBackPressed() {
        if (fragment instanceof FragmentHelper && ((FragmentHelper) fragment).handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null && requestCode < REGISTRY_REQUEST_CODE_MIN) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (fragment != null && requestCode < REGISTRY_REQUEST_CODE_MIN) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDestroy() {
        HandlerUtils.removeAllCallbacksAndMessages(handler);
        super.onDestroy();
    }
}
