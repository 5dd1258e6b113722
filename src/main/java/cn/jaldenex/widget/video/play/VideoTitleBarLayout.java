/*
 * A title bar with a back button, title text, an icon and a game download button. The views are
 * found in onFinishInflate, so the setters and bind work only after inflation. bind either shows
 * the default title and hides the icon and download button when no game is given, or shows the
 * game name, binds the download button and loads the game icon with rounded corners. The bar
 * consumes no touches while it is not VISIBLE.
 */
package cn.jaldenex.widget.video.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ViewUtils;

import app.image.ImageLoader;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

/**
 * 视频标题视图
 */
public class VideoTitleBarLayout extends ConstraintLayout {
    public VideoTitleBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // 返回按钮
    public ImageView backButton;
    // 标题
    public TextView titleView;
    // 图标
    public ImageView iconView;
    // 下载按钮
    public GameDownloadHorizontalIBtn downloadButton;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        backButton = findViewById(R.id.Mp);
        titleView = findViewById(R.id.kq);
        iconView = findViewById(R.id.Zp);
        downloadButton = findViewById(R.id.Pp);
    }

    /**
     * 设置标题
     */
    public void setTitle(CharSequence s) {
        titleView.setText(s);
    }

    /**
     * 设置标题
     */
    public void setTitle(@StringRes int string) {
        // This is the string-resource overload; bind's setTitle(defaultTitle) resolves to the
        // CharSequence overload because the argument is a String.
        titleView.setText(string);
    }

    /**
     * 设置返回监听器
     */
    public void setBackListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    /**
     * 绑定视图内容数据
     */
    public void bind(GameInfo gameInfo, String defaultTitle) {
        if (gameInfo == null) {
            setTitle(defaultTitle);
            // INVISIBLE rather than GONE keeps the space of the button and icon in the constraint
            // layout.
            downloadButton.setVisibility(INVISIBLE);
            iconView.setVisibility(INVISIBLE);
            downloadButton.setClickable(false);
        } else {
            downloadButton.setVisibility(VISIBLE);
            iconView.setVisibility(VISIBLE);
            downloadButton.setClickable(true);
            // The icon is loaded from gameInfo.versionInfo, so a game passed here needs version
            // info.
            setTitle(gameInfo.name);
            // 游戏下载
            downloadButton.bindGameInfoWithProgress(gameInfo, false, false);
            // 加载游戏图标
            new ImageLoader.ImageRequestBuilder2()
                    .context(ViewUtils.getContext(getContext()))
                    .load(gameInfo.versionInfo.icon)
                    .into(iconView)
                    .roundedDefault()
                    .start();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (getVisibility() != VISIBLE) {
            // Returning false while not visible lets touches reach views beneath the bar.
            return false;
        }
        return super.dispatchTouchEvent(event);
    }
}
