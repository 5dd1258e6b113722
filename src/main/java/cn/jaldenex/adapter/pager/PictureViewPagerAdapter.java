/*
 * Backs a full-screen picture viewer in which each page is a zoomable PhotoView loading one item's
 * icon URL. A tap leaves the screen and a long press offers to save the image, both through the
 * Activity given by setActivity, which must be set before the first long press. setItems supplies
 * the pictures, and a null list shows no pages.
 */
package cn.jaldenex.adapter.pager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import common.util.view.UiHelper;

import cn.jaldenex.bean.settings.PictureViewItemBean;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

import lib.core.dialog.ImageSaver;
import lib.core.helper.ImageLoader;
import lib.core.helper.dialog.DialogManager;

public class PictureViewPagerAdapter extends PagerAdapter {

    public Activity activity;

    public boolean interactive = false;

    public List<PictureViewItemBean> items = null;

    public void setItems(List<PictureViewItemBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // Null items count as zero pages, so the pager can be attached before setItems runs.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (items.size() >= 0) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final PictureViewItemBean item = items.get(position);
        PhotoView imageView = new PhotoView(container.getContext());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the shared back navigation first; if it throws, the activity is finished
                // directly, and a failure there is only printed.
                try {
                    UiHelper.goBack(v.getContext());
                } catch (Exception e) {
                    try {
                        activity.finish();
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            }
        });

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The saver gets this page's icon URL, and the dialog is shown on the stored
                // activity rather than the view's context.
                ImageSaver imageSaver = new ImageSaver(activity, item.icon);
                DialogManager.getInstance().show(activity, imageSaver);
                // Returning true consumes the long press, so lifting the finger does not also
                // run the click listener.
                return true;
            }
        });

        // The view is attached before loading starts, so the image arrives in a view already in
        // the pager.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageLoader.ImageLoaderBuilder builder = new ImageLoader.ImageLoaderBuilder()
                .context(UiHelper.getContext(container.getContext()))
                .url(item.icon)
                .centerCrop()
                .into(imageView);
        builder.load();

        return imageView;
    }

    /**
     * Removes the PhotoView returned by instantiateItem, since that view is also the page key.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }
}
