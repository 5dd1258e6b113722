/*
 * Shows an endlessly scrolling image carousel in which neighbouring pages stay visible and shrink,
 * and paints a blurred copy of the selected picture onto an outer GameHomeImageCarouselLayout.
 * setSlides replaces slideList and marks the page visible. loadPresenterData gives the real count
 * to the indicator and adapter, then jumps the pager to the middle of a large position range. Page
 * positions map back to slides by modulo. setCarouselLayout must be called before a page is
 * selected, because the selection listener writes to carouselLayout.
 */
package case_.try_.while_.final_.home;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.SlidePagerAdapter;
import app.ocr.target.ReadyTarget;
import app.image.ImageLoader;
import app.core.presenter.game.home.PlugHomeFragment;
import app.image.transform.BlurTransformation;
import app.ui.page.BaseToolbarFragment;
import app.view.game.home.HomeMarkerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.GameHomeAppFindSlideDataBean;
import cn.jaldenex.widget.game.home.GameHomeImageCarouselIndicator;
import cn.jaldenex.widget.game.home.GameHomeImageCarouselLayout;
import cn.jaldenex.widget.game.home.GameHomeImageCarouselPager;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

import app.util.DisplayHelper;
import app.util.ReflectUtils;

public class HomeImageCarouselFragment
        extends BaseToolbarFragment<PlugHomeFragment>
        implements HomeMarkerView {

    /**
     * 离屏缓存页数
     */
    public static final int PAGE_LIMIT = 5;

    /**
     * 显示轮播背景的布局
     */
    public GameHomeImageCarouselLayout carouselLayout;

    /**
     * 轮播的ViewPager
     */
    @FindView(R.id.Rv)
    public GameHomeImageCarouselPager carouselPager;
    /**
     * 轮播的指示器
     */
    @FindView(R.id.Kh)
    public GameHomeImageCarouselIndicator carouselIndicator;

    /**
     * 轮播的适配器
     */
    public SlidePagerAdapter carouselAdapter;

    /**
     * 展示的轮播数据
     */
    public List<GameHomeAppFindSlideDataBean> slideList = new ArrayList<>();
    /**
     * 真实轮播的数据总数
     */
    public int realCount = 1;
    /**
     * 当前轮播到哪一张了
     */
    public int currentPosition = 0;

    public void setCarouselLayout(GameHomeImageCarouselLayout carouselLayout) {
        this.carouselLayout = carouselLayout;
    }

    public void setSlides(List<GameHomeAppFindSlideDataBean> slides) {
        slideList.clear();
        // slides must be non-null, since addAll throws on null.
        slideList.addAll(slides);
        markVisible();
    }

    @Override
    public String getPageName() {
        return "GameHomeImageCarouselFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.B4;
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        try {
            // Sets ViewPager's private DEBUG flag to true by reflection; any failure is printed
            // and setup continues.
            ReflectUtils.setFieldValue(carouselPager, ViewPager.class, "DEBUG", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 设置适配器
        carouselAdapter = new SlidePagerAdapter();
        carouselAdapter.setSlides(slideList);
        carouselPager.setAdapter(carouselAdapter);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                carouselPager.getLayoutParams();
        // Sets 20 dp left and right margins on the pager's existing layout params.
        layoutParams.leftMargin = DisplayHelper.getInstance().dpToPx(20);
        layoutParams.rightMargin = DisplayHelper.getInstance().dpToPx(20);
        // 不裁剪子view，两侧页面可见
        carouselPager.setClipChildren(false);
        carouselPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            final float DISPLACED_RATE = 0.1764706f;

            @Override
            public void transformPage(View page, float position) {
                // Off-centre pages shrink with distance and shift toward the centre by half the
                // width they lose. At position 1 the scale is 1 − 0.1764706 ≈ 0.824 with a shift
                // of about 0.088 of the width to the left; at −1 the scale is the same and the
                // shift goes right.
                float scale;
                if (position > 0) {
                    scale = 1 - DISPLACED_RATE * position;
                    page.setTranslationX(-DISPLACED_RATE * position * page.getWidth() / 2);
                } else if (position < 0) {
                    scale = 1 + DISPLACED_RATE * position;
                    page.setTranslationX(-DISPLACED_RATE * position * page.getWidth() / 2);
                } else {
                    scale = 1;
                }
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
        carouselPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // realCount is 0 only after an empty slide list is loaded; returning early avoids
                // modulo by zero.
                if (realCount == 0) {
                    return;
                }
                // Gives the indicator the real slide index and the scroll fraction: position 1003
                // with 4 slides and offset 0.5 reports slide 3, halfway to the next.
                carouselIndicator.setPosition(position % realCount,
                        positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page to a slide by modulo the list size, so page 10 with 4 slides picks
                // slide 2.
                String pictureUrl = slideList.get(position % slideList.size()).findSlide.pictureUrl;
                new ImageLoader.ImageRequestBuilder2()
                        .context(activity)
                        .load(pictureUrl)
                        .transform(new BlurTransformation(pictureUrl, 0.1f, 30, 0))
                        .target(new ReadyTarget() {
                            @Override
                            public void onReady(int tag, String imageUrl, Drawable resource) {
                                // Applies the blurred drawable only when the callback's URL
                                // matches the URL this target was created for.
                                if (pictureUrl.equals(imageUrl)) {
                                    carouselLayout.setCarouselBackground(resource);
                                }
                            }
                        }.setFileName(pictureUrl))
                        .start();
            }
        });
    }

    @Override
    public void loadPresenterData() {
        // realCount must follow slideList so the indicator, the adapter and the modulo mapping
        // agree.
        realCount = slideList.size();
        carouselIndicator.setPageCount(realCount);
        carouselAdapter.setRealCount(realCount);
        // 数据更新需要调用通知
        carouselAdapter.notifyDataSetChanged();
        // Keeps up to PAGE_LIMIT pages on each side alive, so the visible scaled neighbours stay
        // built.
        carouselPager.setOffscreenPageLimit(PAGE_LIMIT);
        // 无限轮播：跳到中间位置，保持当前页
        currentPosition = carouselPager.getCurrentItem();
        if (realCount > 0) {
            // With realCount 3 and current item 0, Integer.MAX_VALUE / 2 / 3 * 3 = 1073741823, so
            // the pager lands without animation on 1073741823, which is slide 0 again, with about
            // a billion pages available in each direction.
            carouselPager.setCurrentItem(
                    currentPosition % realCount + Integer.MAX_VALUE / 2 / realCount * realCount,
                    false);
        }
    }
}
