/*
 * A horizontal screenshot pager that sizes itself from the first picture. setPictures waits for a
 * posted runnable, then reads the first picture's width and height. It sets the orientation flag
 * and page values, requests a new layout and installs a fresh adapter holding every picture.
 * onMeasure uses that flag to fix the pager's height at one of two dp heights.
 */
package cn.jaldenex.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.GamePicturePagerAdapter;

import cn.jaldenex.bean.game.GamePictureBean;

import app.util.DisplayHelper;

import java.util.List;

/**
 * 游戏详情截图布局
 */
public class GameDetailPictureLayout extends ViewPager {

    /**
     * 不同方向下 不同模式的图片高度
     */
    public static final int MAX_HEIGHT = 227;

    public static final int LARGE_HEIGHT = 218;
    public static final int MEDIUM_HEIGHT = 128;
    public static final int SMALL_HEIGHT = 122;

    // 横屏 竖屏 时 推荐分页高度
    public int landscapeHeight;
    public int portraitHeight;
    // 截图的宽高
    public int pictureWidth;
    public int pageHeight;
    // 首张截图是否为横图
    public boolean landscape;

    public GameDetailPictureLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Pages are 7dp apart, and the two measured heights are converted to pixels once here.
        int spacing = DisplayHelper.getInstance().dpToPx(7);
        setPageMargin(spacing);

        landscapeHeight = DisplayHelper.getInstance().dpToPx(MEDIUM_HEIGHT);
        portraitHeight = DisplayHelper.getInstance().dpToPx(LARGE_HEIGHT);
        pictureWidth = SMALL_HEIGHT;
        pageHeight = LARGE_HEIGHT;
    }

    public void setPictures(List<GamePictureBean> list) {
        if (list == null) {
            return;
        }
        // Posted so that the work runs later on the UI thread. The list is captured as-is, so
        // later changes to it are seen at that point.
        post(new Runnable() {
            @Override
            public void run() {
                if (!list.isEmpty()) {
                    GamePictureBean bean = list.get(0);
                    int width = bean.width;
                    int height = bean.height;
                    // If either dimension is zero, the default page values are kept and the ratio
                    // division is skipped.
                    if (width != 0 && height != 0) {
                        landscape = (width > height);
                        pageHeight = landscape ? MEDIUM_HEIGHT : LARGE_HEIGHT;
                        // Integer math, multiplied before dividing. A 1920x1080 image is landscape
                        // and gives 128*1920/1080 = 227. A 1080x1920 image gives 218*1080/1920 =
                        // 122.
                        pictureWidth = pageHeight * width / height;
                    }
                    requestLayout();
                }
                GamePicturePagerAdapter adapter = new GamePicturePagerAdapter();

                adapter.addPictures(list);
                adapter.setScreenWidth(pictureWidth);
                adapter.setPageSpacing(pageHeight);
                setAdapter(adapter);
                // Keeps every page alive off screen, so none is rebuilt while swiping.
                setOffscreenPageLimit(list.size());
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Height is forced to an exact value based only on the first picture's orientation,
        // ignoring the parent's height spec; the width spec is passed through unchanged.
        int res = landscape ? landscapeHeight : portraitHeight;

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(res, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
