package cn.jaldenex.widget.game.speed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 加速页的游戏卡片：图标、游戏名、加速时长，"启动游戏"与加速开关两个按钮。
 * 状态与 VPNStatusHelper 一致：1 加速中，3 已停止，5 启动中。
 */
public class GameSpeedDetailRunningView extends LinearLayout {

    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView firstButton;
    public TextView secondButton;
    public int status = 3;
    public boolean hostResumed = true;

    public GameSpeedDetailRunningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int iconSize = (int) (56 * context.getResources().getDisplayMetrics().density);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(iconSize, iconSize));
        titleView = addText(context);
        subtitleView = addText(context);
        firstButton = addText(context);
        firstButton.setText("启动游戏");
        secondButton = addText(context);
        setStatus(status);
    }

    private TextView addText(Context context) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xFF212121);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    public void loadIcon(Bitmap icon) {
        if (icon != null) {
            iconView.setImageBitmap(icon);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    public void setStatus(int status) {
        this.status = status;
        secondButton.setText(status == 1 ? "停止加速" : status == 5 ? "加速启动中" : "开始加速");
    }

    public void setFirstClickEnabled(boolean enabled) {
        firstButton.setEnabled(enabled);
    }

    public void setSecondClickEnabled(boolean enabled) {
        secondButton.setEnabled(enabled);
    }

    public void setFirstClickListener(OnClickListener listener) {
        firstButton.setOnClickListener(listener);
    }

    public void setSecondClickListener(OnClickListener listener) {
        secondButton.setOnClickListener(listener);
    }

    /**
     * 页面销毁：回到未加速的样子
     */
    public void reset() {
        subtitleView.setText("");
        setStatus(3);
    }

    public void onHostPause() {
        hostResumed = false;
    }

    public void onHostResume() {
        hostResumed = true;
    }
}
