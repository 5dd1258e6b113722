/*
 * Lays out a horizontal row of equally weighted network images, sizing each image's height from
 * the screen width.
 */
package ad.mediation;

import android.content.Context;
import android.widget.LinearLayout;

import com.anythink.nativead.api.ATNativeImageView;

import app.message.UiHelper;

import java.util.List;

/**
 * 一行图片视图
 */
public class ImageRowView extends LinearLayout {

    public int padding;

    public ImageRowView(Context context) {
        super(context);

        setOrientation(HORIZONTAL);

        // Five density-independent pixels in pixels, applied on all four sides of each image.
        padding = UiHelper.dpToPx(context, 5.0F);
    }

    /**
     * 添加图片
     *
     * @param images 图片列表
     * @param width  指定的宽
     * @param height 指定的高
     */
    public void setImages(List<String> images, int width, int height) {

        // Clears the previous images, so calling this again replaces the row rather than adding to
        // it.
        removeAllViews();

        // An empty list skips the loop, so the count is never used as a divisor when it is zero.
        int count = images.size();

        for (String url : images) {
            int currentWidth = getResources().getDisplayMetrics().widthPixels;
            ATNativeImageView view = new ATNativeImageView(getContext());
            view.setImage(url);
            view.setPadding(padding, padding, padding, padding);

            // Each image gets screen width divided by count, at a 1024 by 600 aspect; for a 1080
            // pixel screen and 3 images, 600*1080/3/1024 gives 210 after integer division.
            int imageHeight = 600 * currentWidth / count / 1024;
            if (width > 0 && height > 0) {
                // With a given size the ratio is height over width instead; 640 by 360 with 2
                // images on 1080 pixels gives 303.
                imageHeight = height * currentWidth / count / width;
            }

            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, imageHeight);
            // Equal weights make the children split the row width evenly.
            layoutParams.weight = 1f;

            addView(view, layoutParams);
        }

    }

}
