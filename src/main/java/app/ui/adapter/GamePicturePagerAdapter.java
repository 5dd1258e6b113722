/*
 * Shows a game's screenshots in a ViewPager as rounded, clickable image pages whose width is a
 * fraction of the pager. Pictures are appended with addPictures. A click on any page turns the
 * whole list into viewer items and opens the picture viewer at that page. screenWidth must be set
 * before layout, because getPageWidth scales every page by it.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.util.DisplayHelper;

import cn.jaldenex.bean.game.GamePictureBean;
import cn.jaldenex.bean.settings.PictureViewItemBean;

import com.garnorio.views.icon.RoundedCornersIconView;

import java.util.ArrayList;
import java.util.List;

public class GamePicturePagerAdapter extends PagerAdapter {

    public List<GamePictureBean> pictures = new ArrayList<>();
    public float pageSpacing = 0;
    public float screenWidth = 0;

    public GamePicturePagerAdapter() {
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A list size is never negative, so this always returns POSITION_NONE and pages are
        // recreated after notifyDataSetChanged.
        return pictures.size() >= 0 ? POSITION_NONE : POSITION_UNCHANGED;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void addPictures(List<GamePictureBean> pictures) {
        // Appends rather than replaces, and the pager sees the new count only after
        // notifyDataSetChanged.
        this.pictures.addAll(pictures);
    }

    @Override
    public float getPageWidth(int position) {
        // Gives the page width as a fraction of the pager. A screenWidth of 180 gives 180 / 360 =
        // 0.5, so each page takes half the pager, while the default of 0 gives zero-width pages.
        return screenWidth * 1.0f / 360;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final GamePictureBean pictureBean = pictures.get(position);
        RoundedCornersIconView pictureView = new RoundedCornersIconView(container.getContext());
        pictureView.setScaleType(ImageView.ScaleType.FIT_XY);
        pictureView.setCornerMask(15);
        pictureView.setCornerRadius(DisplayHelper.getInstance().dpToPx(6.0F));
        container.addView(pictureView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 加载图片
        new ImageLoader.ImageRequestBuilder2()
                .context(container.getContext())
                .load(pictureBean.src)
                .into(pictureView)
                .placeholderColor()
                .start();
        pictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt from all pictures on every click, so the viewer can page
                // through every screenshot, starting from the tapped position.
                List<PictureViewItemBean> pictureViewItems = new ArrayList<>();
                for (GamePictureBean item : pictures) {
                    PictureViewItemBean itemBean = new PictureViewItemBean();
                    // Equal sides count as vertical: 1080x1920 and 1000x1000 are vertical, and
                    // 1920x1080 is not.
                    itemBean.vertical = item.width > item.height ? false : true;
                    itemBean.icon = item.src;
                    pictureViewItems.add(itemBean);
                }
                IntentNavigator.openPictureViewer(v.getContext(), pictureViewItems, position, true);
            }
        });
        return pictureView;
    }

    public void setPageSpacing(int pageSpacing) {
        this.pageSpacing = pageSpacing;
    }
}
