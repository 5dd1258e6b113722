/*
 * Placeholder shown when the user has not commented yet. It holds an image view for the avatar and
 * a tap on the whole view that logs an event and starts the action view's download flow.
 */
package cn.jaldenex.widget.game.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.tracking.events.GameDetailEvents;
import app.image.ImageLoader;
import app.view.game.detail.GameDetailActionView;

import cn.jaldenex.R;

/**
 * 游戏详情没有评价
 */
public class GameDetailCommentUserCommentNoneLayout extends ConstraintLayout {

    public ImageView imageView;

    public GameDetailCommentUserCommentNoneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置点击事件
     */
    public void setOnEmptyClickListener(final GameDetailActionView gameDetailActionView) {
        // The action view is called without a null check, so callers must pass one that is
        // non-null.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailEvents.trackDetailReviewMine();
                gameDetailActionView.onDownloadStart();
            }
        });
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // setImage uses this view, so it must be called only after inflation has finished.
        imageView = findViewById(R.id.Te);
    }

    public void setImage(String image) {
        // A null or empty URL shows a bundled drawable. Otherwise the image is loaded cropped to a
        // circle.
        if (TextUtils.isEmpty(image)) {
            imageView.setImageResource(R.drawable.Wb);
        } else {
            ImageLoader.loadCircle(imageView,image);
        }
    }
}
