package cn.jaldenex.app;

import android.os.Bundle;

import app.box.main.launch.GuideFragment;
import app.box.main.launch.InitFragment;
import app.navigation.ActivityLauncher;

import cn.jaldenex.application.BoxApplication;

/**
 * The launcher. Until the guide has been finished once (finishing it turns the feature flag on) it
 * shows the guide with the privacy dialog; after that the splash.
 */
public class InitActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BoxApplication.instance.guide = !BoxApplication.instance.isFeatureEnabled();
        // Both pages run without a title bar, as the background splash does.
        getIntent().putExtra(ActivityLauncher.KEY_HAS_TITLE, false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getFragmentClassName() {
        return (BoxApplication.instance.guide ? GuideFragment.class : InitFragment.class).getName();
    }
}
