/*
 * Backs a full-screen picture viewer in which each page is a PhotoView that loads one item's icon
 * URL. A tap closes the hosting activity, and a long press opens a UrlDialog for that picture's
 * URL. Both rely on the activity passed to setActivity. setPictures must be called before pages
 * are laid out, and getCount treats a list that was never set as zero pages.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.dialog.UrlDialog;
import app.emoji.DialogManager;
import app.image.ImageLoader;
import app.util.ViewUtils;

import cn.jaldenex.bean.settings.PictureViewItemBean;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * 图片查看组件
 */
public class PictureViewPagerAdapter extends PagerAdapter {

    public List<PictureViewItemBean> pictures = null;
    public boolean zoomable = false;
    public Activity activity;

    public void setPictures(List<PictureViewItemBean> pictures) {
        this.pictures = pictures;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Once a list is set this always returns POSITION_NONE, so pages are recreated after
        // notifyDataSetChanged.
        return pictures.size() >= 0 ? POSITION_NONE : POSITION_UNCHANGED;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The listeners below capture this bean, so each page keeps its own URL even if the list
        // is later replaced.
        final PictureViewItemBean pictureItem = pictures.get(position);

        PhotoView pictureView = new PhotoView(container.getContext());
        pictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Finishes the activity reached from the view's context. If that throws, the
                    // stored activity is finished instead, and a failure there is only printed.
                    ViewUtils.finishActivity(v.getContext());
                } catch (Exception e) {
                    try {
                        activity.finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        pictureView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Uses the stored activity rather than the view's context, so setActivity must
                // have been called before the first long press.
                UrlDialog dialog = new UrlDialog(activity, pictureItem.icon);
                DialogManager.getInstance().showDialog(activity, dialog);
                // Returning true consumes the long press, so lifting the finger does not also
                // run the click listener.
                return true;
            }
        });
        container.addView(pictureView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 加载图片
        new ImageLoader.ImageRequestBuilder2()
                .context(ViewUtils.getContext(container.getContext()))
                .load(pictureItem.icon)
                .placeholderColor()
                .into(pictureView)
                .start();
        return pictureView;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }
}
