/*
 * Runs an endless image carousel. presenterRefresh gives the adapter the real slide count and
 * moves the pager to a page near Integer.MAX_VALUE / 2 that matches the current slide, so the user
 * can swipe far in both directions. A page transformer shrinks and shifts the side pages, and the
 * indicator follows scrolling through the position modulo slideCount. Each selected page loads its
 * picture blurred and sets it as the background of the layout given through setLayout, which must
 * be set before any page is selected.
 */
package cn.jaldenex.fragment.game.home;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import break_.while_.super_.DisplayUtil;
import break_.while_.super_.ReflectHelper;

import cn.jaldenex.R;
import cn.jaldenex.adapter.pager.GameHomeImageCarouselAdapter;
import cn.jaldenex.bean.game.home.GameHomeAppFindSlideDataBean;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.widget.game.home.GameHomeImageCarouselIndicator;
import cn.jaldenex.widget.game.home.GameHomeImageCarouselLayout;
import cn.jaldenex.widget.game.home.GameHomeImageCarouselPager;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

import this_.try_.const_.switch_.BitmapLoadCallback;
import this_.try_.default_.ImageLoader;
import this_.try_.native_.else_.class_.CarouselListener;
import this_.try_.static_.goto_.while_.CarouselPresenter;
import this_.try_.throws_.BlurTransform;

/**
 * 游戏首页图片轮播
 */
public class GameHomeImageCarouselFragment extends TitleFragment<CarouselPresenter> implements CarouselListener{

    public static final int OFFSCREEN_PAGE_LIMIT = 5;

    @FindView(R.id.tG)
    public GameHomeImageCarouselPager viewPager;
    @FindView(R.id.gg)
    public GameHomeImageCarouselIndicator indicator;
    /**
     * Set from outside through setLayout, not looked up in this fragment's view; it receives the
     * blurred background.
     */
    public GameHomeImageCarouselLayout layout;

    public List<GameHomeAppFindSlideDataBean> slides = new ArrayList<>();
    public GameHomeImageCarouselAdapter adapter;
    /**
     * Starting at 1 keeps the modulo in onPageScrolled from dividing by zero before the first
     * refresh sets the real count.
     */
    public int slideCount = 1;
    public int currentIndex = 0;


    @Override
    public int getLayoutRes() {
        return R.layout.J3;
    }

    @Override
    public String getFragmentName() {
        return "GameHomeImageCarouselFragment";
    }

    public void setLayout(GameHomeImageCarouselLayout layout) {
        this.layout = layout;
    }

    public void setSlides(List<GameHomeAppFindSlideDataBean> items) {
        slides.clear();
        slides.addAll(items);
        markLoaded();
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Reflection turns on ViewPager's DEBUG flag; a failure is only printed and setup
        // continues.
        try {
            ReflectHelper.setField(viewPager, ViewPager.class, "DEBUG", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter = new GameHomeImageCarouselAdapter();
        adapter.setSlides(slides);
        viewPager.setAdapter(adapter);

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
        marginLayoutParams.leftMargin = DisplayUtil.getMetrics().toPx(20);
        marginLayoutParams.rightMargin = DisplayUtil.getMetrics().toPx(20);
        viewPager.setClipChildren(false);
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // The scale falls by .1764706 per page of distance from the centre, and the page
                // moves toward the centre by half the width it lost. For example, position 1 gives
                // a scale of about 0.824 and a shift of about -0.088 of the page width, and
                // position -1 gives the same scale with +0.088.
                float v;
                //按偏移量缩放并平移两侧页面
                if (position > 0) {
                    v = 1 - .1764706f * position;
                    page.setTranslationX(position * -.1764706f * page.getWidth() / 2);
                } else if (position < 0) {
                    v = 1 + .1764706f * position;
                    page.setTranslationX(position * -.1764706f * page.getWidth() / 2);
                } else {
                    v = 1;
                }
                page.setScaleX(v);
                page.setScaleY(v);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Pager positions run far past the slide count, so the modulo maps them back; for
                // example, 1073741825 with 3 slides gives indicator index 2.
                indicator.setScroll(position % slideCount, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // The url check drops a loaded image whose URL differs from the one this selection
                // asked for.
                String url = slides.get(position % slides.size()).findSlide.pictureUrl;
                new ImageLoader.ImageLoaderBuilder()
                        .with(getHostActivity())
                        .load(url)
                        .transform(new BlurTransform(url, 0.1f, 30, 0))
                        .listener(new BitmapLoadCallback() {
                            @Override
                            public void onLoaded(int status, String loadedUrl, Drawable result) {
                                if (url.equals(loadedUrl)) {
                                    getLayout().setBackgroundImage(result);
                                }
                            }
                        }
                                .setUrl(url))
                        .display();
            }
        });
    }

    private Activity getHostActivity(){
        return activity;
    }

    @Override
    public void presenterRefresh() {
        // Integer division keeps the base a multiple of slideCount, so the target page shows the
        // same slide as before. For example, with 3 slides and current item 0 the base is
        // 1073741823, which is slide 0, and the jump is not animated.
        slideCount = slides.size();
        indicator.setCount(slideCount);
        adapter.setRealCount(slideCount);
        adapter.notifyDataSetChanged();
        viewPager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
        currentIndex = viewPager.getCurrentItem();
        // With no slides the jump is skipped, which also avoids a division by zero.
        if (slideCount > 0) {
            int offset = viewPager.getCurrentItem() % slideCount + Integer.MAX_VALUE / 2 / slideCount * slideCount;
            viewPager.setCurrentItem(offset, false);
        }
    }

    private  GameHomeImageCarouselLayout getLayout(){
        return layout;
    }
}
