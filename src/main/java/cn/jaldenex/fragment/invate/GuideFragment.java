/*
 * Runs the first-launch guide: three full-screen images in a ViewPager, a page indicator, a skip
 * button and, when consent is still needed, a privacy dialog. presenterRefresh builds the pages,
 * wires up the pager and decides on the dialog. Tapping an image moves to the next page. Tapping
 * the last image or skip calls goToMain, which finishes this activity, tells the application the
 * guide is done and opens the main screen on the speed tab. The static helpers let the anonymous
 * listeners reach the fields and the private goToMain.
 */
package cn.jaldenex.fragment.invate;

import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import lib.common.util.ConfigHelper;
import lib.common.util.ViewInflater;

import cn.jaldenex.R;
import cn.jaldenex.adapter.pager.GuideAdapter;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.fragment.MainFragment;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.widget.icon.GuideIndicator;

import java.util.ArrayList;
import java.util.List;

import app.core.widget.GuideHelper;
import app.core.widget.PrivacyDialog;
import app.core.helper.navigator.PageNavigator;
import app.core.presenter.launch.GuidePresenter;
import app.core.privacy.PrivacySettings;

/**
 * 引导页
 */
public class GuideFragment extends TitleFragment<GuidePresenter> {
    /**
     * This field and the views below are assigned in presenterRefresh and stay null until it runs.
     */
    public ViewPager pager;

    public GuideIndicator indicator;

    public List<View> pageViews;

    public View skipView;

    public GuideAdapter pagerAdapter;

    public PrivacyDialog privacyDialog;

    public GuideHelper helper;

    /**
     * Static helpers used by the anonymous listeners to reach the pager, the indicator and
     * goToMain.
     */
    public static ViewPager getPager(GuideFragment fragment) {
        return fragment.pager;
    }

    public static GuideIndicator getIndicator(GuideFragment fragment) {
        return fragment.indicator;
    }
    
    public static void finishGuide(GuideFragment fragment) {
        fragment.goToMain();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.E4;
    }

    @Override
    public void presenterRefresh() {
        super.presenterRefresh();

        pager = (ViewPager) findView(R.id.tG);
        indicator = (GuideIndicator) findView(R.id.pj);

        pageViews = new ArrayList<>();
        // Page order follows this array. Its length also decides which page ends the guide.
        int[] pageRes = new int[]{R.drawable.t8, R.drawable.u8, R.drawable.v8};

        for (int i = 0; i < pageRes.length; i++) {
            final ImageView iv = (ImageView) ViewInflater.inflate(activity, R.layout.F4);
            // Captured once per loop pass so each listener knows its own page. With three pages, a
            // tap on index 0 moves to page 1, and a tap on index 2 finishes the guide.
            final int index = i;
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index == pageRes.length - 1) {
                        finishGuide(GuideFragment.this);
                    } else {
                        getPager(GuideFragment.this).setCurrentItem(index + 1);
                    }
                }
            });
            iv.setImageResource(pageRes[i]);
            pageViews.add(iv);
        }
        skipView = findView(R.id.qj);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishGuide(GuideFragment.this);
            }
        });

        pagerAdapter = new GuideAdapter();
        pagerAdapter.setPages(pageViews);
        pager.setAdapter(pagerAdapter);
        // The limit equals the page count, three here, so every page stays attached while the user
        // swipes.
        pager.setOffscreenPageLimit(pageViews.size());
        // Each page change moves the indicator to the same position.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                getIndicator(GuideFragment.this).setCurrentIndex(position);
            }
        });

        // The dialog appears only while PrivacySettings still asks for consent. Otherwise
        // onPrivacyAgreed is called at once, the same call the agree button makes.
        if (PrivacySettings.getInstance().needShowPrivacy()) {
            String url = "file:///android_asset/html/privacy.html";
            // Online mode swaps the bundled asset page for a remote page.
            if (ConfigHelper.getInstance().isOnlineMode()) {
                url = "http://resource.example/h5/htmls/private.html";
            }
            // A dialog that is already showing is not replaced, so repeated refreshes leave at
            // most one on screen.
            if (privacyDialog == null || !privacyDialog.isShowing()) {
                privacyDialog = new PrivacyDialog(getContext(), url).setOnAgreeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Agreeing first notifies the application and then stores the consent.
                        BoxApplication.app.onPrivacyAgreed();
                        PrivacySettings.getInstance().setAgreed();
                    }
                }).setOnDisagreeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refusing closes the host activity, which ends the guide.
                        getActivity().finish();
                    }
                });
                privacyDialog.show();
                // Applied after show(). The width is four fifths of the display, so a 1080 px wide
                // screen gives 864 px, and the height wraps the content.
                Display display = activity.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = privacyDialog.getWindow().getAttributes();
                lp.width = display.getWidth() * 4 / 5;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                privacyDialog.getWindow().setAttributes(lp);
            }
        } else {
            BoxApplication.app.onPrivacyAgreed();
        }
    }

    private void goToMain() {
        // The activity is finished, then the application is told the guide is done, then the main
        // screen opens on MainFragment.speedTabIndex.
        activity.finish();
        BoxApplication.app.onGuideFinished();
        PageNavigator.startMain(activity, MainFragment.speedTabIndex);
    }

    @Override
    public String getFragmentName() {
        return "GuideFragment";
    }
}
