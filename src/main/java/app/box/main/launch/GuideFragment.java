/*
 * Runs the first-launch walkthrough: three full-screen images sit in a pager, a tap moves one page
 * on, and a tap on the last page or on the skip button leaves for the main screen. Until the user
 * has accepted the privacy terms, a dialog asks for consent. Accepting starts the third-party SDKs
 * and records consent; declining closes the activity. If consent was already recorded, the SDKs
 * start at once. Both exits go through completeGuide into enterApp.
 */
package app.box.main.launch;

import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.dialog.CloseDialog;
import app.dialog.PrivacyDialog;
import app.navigation.MainActivityNavigator;
import main.MainFragment;
import app.ui.page.BaseToolbarFragment;
import app.prefs.CommonPreferences;
import login.check.LoginRequiredPage;
import app.ui.adapter.ViewListPagerAdapter;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.widget.icon.GuideIndicator;

import app.util.NetworkUtils;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends BaseToolbarFragment<LoginRequiredPage> {

    /**
     * 页面管理器
     */
    public ViewPager pager;

    /**
     * 指示器
     */
    public GuideIndicator indicator;

    /**
     * 引导页列表
     */
    public List<View> dots;

    /**
     * 跳过按钮
     */
    public View skipButton;

    /**
     * 引导页适配器
     */
    public ViewListPagerAdapter adapter;

    /**
     * Kept so that a later load while the dialog is still showing does not stack a second dialog
     * on top.
     */
    public PrivacyDialog privacyDialog;
    public CloseDialog closeDialog;


    @Override
    public int getLayoutId() {
        return R.layout.w5;
    }

    @Override
    public String getPageName() {
        return "GuideFragment";
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        // 绑定控件
        pager = (ViewPager) findView(R.id.Rv);
        indicator = (GuideIndicator) findView(R.id.Tk);
        dots = new ArrayList<>();
        // Each drawable becomes one page, and the array length sets both the page count and which
        // index counts as the last page.
        int[] dotImages = {R.drawable.D8, R.drawable.E8, R.drawable.F8};
        // 创建引导页
        for (int i = 0; i < dotImages.length; i++) {
            ImageView imageView = (ImageView) ViewUtils.inflateView(activity, R.layout.x5);
            // Copied into a local so each click listener keeps its own page index; with three
            // images, index 2 is the last page.
            int position = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 判断是否是最后一页
                    if (position == dotImages.length - 1) {
                        // 是
                        completeGuide(GuideFragment.this);
                    } else {
                        // 不是，切换到下一页
                        getPager(GuideFragment.this).setCurrentItem(position + 1);
                    }
                }
            });
            imageView.setImageResource(dotImages[i]);
            // Despite the field's name, this list holds the page image views that feed the
            // adapter, not indicator dots.
            dots.add(imageView);
        }
        // 开始绑定跳过事件
        skipButton = findView(R.id.Uk);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeGuide(GuideFragment.this);
            }
        });
        // 设置适配器
        adapter = new ViewListPagerAdapter();
        adapter.setViews(dots);
        pager.setAdapter(adapter);
        // A limit equal to the page count keeps every page attached, so no image page is torn down
        // and re-inflated while swiping.
        pager.setOffscreenPageLimit(dots.size());
        // 设置页面切换监听
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the indicator in step with the pager, whether the page changed by a swipe
                // or by a tap calling setCurrentItem.
                getIndicator(GuideFragment.this).setSelectedIndex(position);
            }
        });
        if (!CommonPreferences.getInstance().isPrivacyInitialized()) {
            String url;
            // With a connection the dialog loads the hosted privacy page; otherwise it loads the
            // copy bundled in the app assets, so it has content offline.
            if (NetworkUtils.getInstance().isConnectedWithRetry()) {
                url = "https://resource.gamebox.example/h5/htmls/private.html";
            } else {
                url = "file:///android_asset/html/privacy.html";
            }
            if (privacyDialog == null || !privacyDialog.isShowing()) {
                privacyDialog = new PrivacyDialog(getContext(), url);
                privacyDialog.setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // SDK start-up waits for consent; once the preference is marked, later
                        // launches take the else branch below and start the SDKs directly.
                        BoxApplication.instance.initThirdPartySdks();
                        CommonPreferences.getInstance().setPrivacyInitialized();
                    }
                });
                privacyDialog.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining records nothing, so the dialog appears again on the next
                        // launch.
                        getActivity().finish();
                    }
                });
                privacyDialog.show();
                Display display = activity.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams windowLayoutParams = privacyDialog.getWindow().getAttributes();
                // Sized after show(): the width is four fifths of the screen (1080 px gives 864
                // px) and the height wraps the content.
                int dialogWidth = display.getWidth() * 4 / 5;
                int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                windowLayoutParams.width = dialogWidth;
                windowLayoutParams.height = dialogHeight;
                privacyDialog.getWindow().setAttributes(windowLayoutParams);
            }
        } else {
            BoxApplication.instance.initThirdPartySdks();
        }
    }

    /**
     * 进入页面
     *
     * @param fragment 当前页面对象
     */
    public static void completeGuide(GuideFragment fragment) {
        // Both ways out of the guide end here, so a change to how the guide exits belongs in
        // enterApp.
        fragment.enterApp();
    }

    /**
     * 进入app
     */
    private void enterApp() {
        // 进入app
        activity.finish();
        BoxApplication.instance.toggleFeatureFlag();
        // finish() only schedules the activity's end, so the activity is still usable here as the
        // context for opening the main screen.
        MainActivityNavigator.openMainDefault(activity, MainFragment.tabAccelerate);
    }

    /**
     * Static getters used by the anonymous listeners; they read the field at call time, so they
     * return the views bound in loadPresenterData.
     */
    public static ViewPager getPager(GuideFragment fragment) {
        return fragment.pager;
    }

    public static GuideIndicator getIndicator(GuideFragment fragment) {
        return fragment.indicator;
    }

}
