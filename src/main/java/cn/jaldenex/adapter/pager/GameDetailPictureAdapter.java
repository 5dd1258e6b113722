/*
 * Shows a game's screenshots as rounded image pages in a ViewPager and, on tap, opens the
 * full-screen picture viewer over the whole set, starting at the tapped one. Pictures accumulate
 * through addPictures, setScreenWidth controls how wide each page is, and instantiateItem builds,
 * attaches and loads one view per page.
 */
package cn.jaldenex.adapter.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import common.util.view.DisplayUtil;

import cn.jaldenex.bean.game.GamePictureBean;
import cn.jaldenex.bean.settings.PictureViewItemBean;

import com.garnorio.views.icon.RoundedCornersIconView;

import java.util.ArrayList;
import java.util.List;

import lib.core.helper.ImageLoader;
import lib.core.helper.launcher.PictureViewLauncher;

public class GameDetailPictureAdapter extends PagerAdapter {

    public List<GamePictureBean> pictures = new ArrayList<>();

    public float pageMargin = 0f;
    public float screenWidth = 0f;

    public void setPageMargin(int margin) {
        pageMargin = margin;
    }

    public void setScreenWidth(int width) {
        screenWidth = width;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    /**
     * Page width is a fraction of the pager width: screenWidth 360 gives full pages, and 180 gives
     * half-width pages so two show at once.
     */
    @Override
    public float getPageWidth(int position) {
        return screenWidth * 1f / 360f;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * A list size is never negative, so this always answers POSITION_NONE and every page is
     * rebuilt on a data-set change.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        if (pictures.size() >= 0) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Captured as final so the click listener below can pass it to the viewer as the starting
        // index.
        final int targetPosition = position;
        final GamePictureBean picture = pictures.get(targetPosition);
        RoundedCornersIconView imageView = new RoundedCornersIconView(container.getContext());

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setCornerRadius(15);
        imageView.setRoundRadius(DisplayUtil.getInstance().dp2px(6.0F));

        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        new ImageLoader.ImageLoaderBuilder()
                .context(container.getContext())
                .url(picture.src)
                .into(imageView)
                .centerCrop()
                .load();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer list is rebuilt from the current pictures at click time, so pictures
                // added after this page was created are included.
                List<PictureViewItemBean> pictureViewItemBeans = new ArrayList<>();
                for (GamePictureBean pictureBean : pictures) {
                    PictureViewItemBean itemPictureBean = new PictureViewItemBean();
                    // Square pictures count as vertical: 100x100 gives true, and 200x100 gives
                    // false.
                    itemPictureBean.vertical = pictureBean.width <= pictureBean.height;
                    itemPictureBean.icon = pictureBean.src;
                    pictureViewItemBeans.add(itemPictureBean);
                }
                PictureViewLauncher.start(v.getContext(), pictureViewItemBeans, targetPosition, true);
            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Appends without clearing; the pager sees the larger count only after its data-set change
     * notification.
     */
    public void addPictures(List<GamePictureBean> pictures) {
        this.pictures.addAll(pictures);
    }
}
