/*
 * Image view with a fixed 720:404 aspect ratio that shows a tag image, loaded through the app's
 * image loader with a placeholder colour. setTagInfo stores the tag and loads its image. loadImage
 * loads a given URL only while the stored tag has no image, so a tag image already set is not
 * replaced.
 */
package cn.jaldenex.widget.game;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.image.ImageLoader;

import cn.jaldenex.bean.game.tag.GameTagInfo;

import com.garnorio.views.icon.RatioImageView;

import app.util.ViewUtils;

public class GameTagDetailIcon extends RatioImageView {

    public GameTagInfo tagInfo = new GameTagInfo();

    public GameTagDetailIcon(Context context) {
        super(context);
        initRatio();
    }

    private void initRatio() {
        // The ratio fields belong to the base class; both constructors set them right after super.
        mRatio_x = 720;
        mRatio_y = 404;
    }

    public void loadImage(String url) {
        // A tag whose image is null or empty lets the URL load; a tag with a non-empty image
        // blocks it.
        if (TextUtils.isEmpty(tagInfo.image)) {
            new ImageLoader.ImageRequestBuilder2().context(ViewUtils.getContext(getContext()))
                    .load(url)
                    .into(GameTagDetailIcon.this)
                    .placeholderColor()
                    .start();
        }
    }

    public void setTagInfo(GameTagInfo tagInfo) {
        // tagInfo must be non-null, and its image is loaded without any emptiness check.
        this.tagInfo = tagInfo;
        new ImageLoader.ImageRequestBuilder2().context(ViewUtils.getContext(getContext()))
                .load(tagInfo.image)
                .into(GameTagDetailIcon.this)
                .placeholderColor()
                .start();
    }

    public GameTagDetailIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRatio();
    }
}
