/*
 * Shows one tag's game list in two sort orders, with a side drawer for picking other tags.
 * initPager reads the tag from the arguments and adds a release-time page and a hot page; both
 * report their game count through setCategoryId, which rewrites the title. A switch and the pager
 * mirror each other's state. A floating image opens or closes the left drawer, depending on the
 * isDrawerOpen flag kept by the drawer listener. The drawer holds a GameCategoryLabelFragment in
 * sub-category mode.
 */
package app.game.category.fragment;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.emoji.EmojiManager;
import app.emoji.SlideSwitch;
import app.game.list.ExtraListPage;
import app.ui.page.FragmentHelper;
import app.ui.page.TabPagerFragment;
import app.util.DisplayHelper;
import app.view.game.category.CategoryView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.custom.SelectView;
import cn.jaldenex.widget.image.CustomMoveImage;
import cn.jaldenex.widget.toolbar.ActionBasicLayout;

import com.garnorio.widget.custom.CustomViewPager;

import ken.android.view.FindView;

public class GameCategoryNewFragment extends TabPagerFragment<ExtraListPage>
        implements CategoryView {

    public static final String RELEASE_TIME = "releaseTime";
    public static final String HOT = "hot";

    @FindView(R.id.R9)
    public DrawerLayout drawerLayout;
    @FindView(R.id.av)
    public FrameLayout contentLayout;

    @FindView(R.id.Fr)
    public CustomMoveImage moveImage;
    @FindView(R.id.M3)
    public SelectView selectView;

    @FindView(R.id.RK)
    public TextView titleView;

    @FindView(R.id.Rv)
    public CustomViewPager viewPager2;

    /**
     * Updated only by the drawer's opened and closed callbacks, so it reflects finished
     * transitions rather than drags in progress.
     */
    public boolean isDrawerOpen;

    @Override
    public int getLayoutId() {
        return R.layout.Z2;
    }

    @Override
    public int getMenuRes() {
        return R.menu.this__4;
    }

    @Override
    public void setCategoryId(int count) {
        // Each child page calls this after a load, so the title shows whichever page loaded last.
        // A count of 12 gives the text with "12" coloured #2992ff.
        String content = "共 " + count + " 款游戏";
        SpannableStringBuilder builder = EmojiManager.getInstance().colorKeyword(String.valueOf(count), content, Color.parseColor("#2992ff"));
        titleView.setText(builder);
    }

    @Override
    public int getToolbarLayoutRes() {
        // Zero means no separate toolbar layout; the toolbar is looked up in the content view
        // instead.
        return 0;
    }

    @Override
    public void initPager() {
        GameTagInfo tagInfo = new GameTagInfo();
        if (getArguments() != null) {
            // Without arguments, an empty GameTagInfo is passed on. With arguments but no "data"
            // entry, the children get null.
            tagInfo = getArguments().getParcelable("data");
        }

        // Release time is added first and hot second, matching the 0 and 1 indices used by the
        // switch and the pager listener.
        GameCategoryItemFragment releaseTime = GameCategoryItemFragment.newInstance();
        releaseTime.setHasTitle(false);
        releaseTime.setTagInfo(tagInfo);
        releaseTime.setSortType(RELEASE_TIME);
        // Both pages report their counts to this fragment through setCategoryId.
        releaseTime.setListener(this);
        presenter.addFragment(releaseTime);

        GameCategoryItemFragment hot = GameCategoryItemFragment.newInstance();
        hot.setHasTitle(false);
        hot.setTagInfo(tagInfo);
        hot.setSortType(HOT);
        hot.setListener(this);
        presenter.addFragment(hot);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        toolbar = (ActionBasicLayout) findView(R.id.eJ);
        // 初始化toolbar
        setupToolbar();

        // 初始化筛选
        selectView.setCheckListener(new SlideSwitch.OnStateChangeListener() {
            @Override
            public void onStateChanged(View v, boolean isChecked) {
                // Checked selects page 1 (hot); unchecked selects page 0 (release time).
                viewPager2.setCurrentItem(isChecked?1:0);
            }
        });

        // vp监听
        viewPager2.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // Any page other than 0 checks the switch, which keeps the switch in step with
                // swipes.
                selectView.setChecked(position!=0);
            }
        });

        // 打开关闭侧滑栏
        moveImage.setClickListener(new CustomMoveImage.OnClickCallback() {
            @Override
            public void onClick() {
                // The choice comes from the flag, not from asking the drawer, so it depends on the
                // drawer listener below having fired.
                if (isDrawerOpen) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                }else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });

        // 宽度 : 屏幕宽度 - 80
        int width = DisplayHelper.getInstance().getScreenWidth()
                - DisplayHelper.getInstance().dpToPx(80);
        // Drawer content width is the screen width minus 80 dp: on a 1080 px screen where 80 dp is
        // 240 px, this gives 840 px.
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        layoutParams.width = width;
        contentLayout.setLayoutParams(layoutParams);

        // newInstance(false) hides the child's title, while setSubCategory(true) still applies the
        // sub-category margins and show-all on its right list.
        GameCategoryLabelFragment fragment = GameCategoryLabelFragment.newInstance(false);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        fragment.setSubCategory(true);
        fragment.markVisibleAndLoad();
        transaction.replace(R.id.av, fragment);
        FragmentHelper.commitSafely(transaction);

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                isDrawerOpen = true;
                // The icon changes with the drawer state: one drawable when opened, another when
                // closed.
                moveImage.setImageDrawable(ResourcesCompat.getDrawable(LibApplication.instance.getResources(),R.drawable.d4, null));
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                isDrawerOpen = false;
                moveImage.setImageDrawable(ResourcesCompat.getDrawable(LibApplication.instance.getResources(),R.drawable.f4, null));
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }

    @Override
    public String getPageName() {
        return "GameCategoryNewPaperFragment";
    }

}
