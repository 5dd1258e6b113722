/*
 * A playback control bar with play, volume, fullscreen and exit-fullscreen buttons, a seek bar,
 * and current and total time labels, all forwarding to a PlaybackHelper supplied through
 * setController. Button selected states carry player state: the play button's flag is what
 * isPlaying reports and decides which action its click runs, and the fullscreen button's flag is
 * what isFullscreen reports. While the bar is visible, progressUpdater reposts itself every second
 * on the activity handler to refresh the position. Hiding the bar or starting a seek drag removes
 * it. setController must come before the bar is made visible, because setVisibility and the
 * updater read the position from controller.
 */
package cn.jaldenex.widget.video.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.view.ripple.HandlerUtils;
import app.util.ViewUtils;

import app.core.manager.common.time.DateFormatter;
import app.player.model.PlaybackHelper;

import cn.jaldenex.R;
import cn.jaldenex.app.BaseActivity;

/**
 * 视频界面控制器
 */
public class VideoControllerLayout extends LinearLayout {

    public VideoControllerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // 播放器控制
    public PlaybackHelper controller;

    // 播放按钮
    public ImageView playButton;
    // 音量按钮
    public ImageView volumeButton;
    // 全屏按钮
    public ImageView fullscreenButton;
    // 退出全屏按钮
    public ImageView exitFullscreenButton;
    // 进度条
    public SeekBar progressBar;
    // 当前的时间
    public TextView currentTimeView;
    // 总时长
    public TextView durationView;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // 点击播放按钮
        playButton = findViewById(R.id.Tp);
        volumeButton = findViewById(R.id.Xp);
        currentTimeView = findViewById(R.id.Rp);
        progressBar = findViewById(R.id.Wp);
        durationView = findViewById(R.id.Sp);
        fullscreenButton = findViewById(R.id.Vp);
        exitFullscreenButton = findViewById(R.id.Up);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A selected play button calls resumePlayback and an unselected one calls play;
                // setPlaying sets the selection.
                if (view.isSelected()) {
                    if (controller != null) {
                        controller.resumePlayback();
                    }
                } else {
                    if (controller != null) {
                        controller.play();
                    }
                }
            }
        });
        // 点击音量调整
        volumeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A selected volume button calls pause and an unselected one calls pausePlayback;
                // the selection comes from setVolumeSelected.
                if (view.isSelected()) {
                    if (controller != null) {
                        controller.pause();
                    }
                } else {
                    if (controller != null) {
                        controller.pausePlayback();
                    }
                }
            }
        });
        // 点击全屏
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (controller != null) {
                    controller.enterFullscreen();
                }
            }
        });
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // The bar works in whole seconds while positions are milliseconds. Only user drags
            // (fromUser true) are handled, so setProgress from updateProgress does not loop back
            // here.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // This shows the dragged time at once: progress 75 becomes 75000 ms, and both
                    // the bar and the label show 75 seconds.
                    updateProgress(progress * 1000);
                    // 设置缓冲进度
                    controller.setBufferProgress(seekBar.getProgress());
                }
            }

            // Removing the one-second updater keeps it from moving the thumb back to the playing
            // position while the user drags.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 停止自动更新
                HandlerUtils.removeCallbacks(BaseActivity.getHandler(ViewUtils.getContext(getContext())), progressUpdater);
                // 开始缓冲
                controller.startBuffering();
            }

            // The bar's progress is in seconds and is passed to seekTo unchanged.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 跳到指定位置
                controller.seekTo(seekBar.getProgress());
            }
        });
        // 退出全屏
        exitFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                controller.onResume();
            }
        });
    }

    /**
     * 是否全屏
     */
    public boolean isFullscreen() {
        // This can be called before inflation and returns false then.
        return fullscreenButton != null && fullscreenButton.isSelected();
    }

    /**
     * 切换是否全屏
     */
    public void updateFullscreenButtons(boolean toFullscreen) {
        // The selection is written before the visibility swap, so isFullscreen reports the
        // requested mode. Afterwards exactly one of the two fullscreen buttons is visible.
        fullscreenButton.setSelected(toFullscreen);
        if (toFullscreen) {
            fullscreenButton.setVisibility(GONE);
            exitFullscreenButton.setVisibility(VISIBLE);
        } else {
            fullscreenButton.setVisibility(VISIBLE);
            exitFullscreenButton.setVisibility(GONE);
        }
    }

    /**
     * 切换播放布局
     */
    public void setPlaying(boolean visible) {
        // The play button's selection doubles as the playing flag read by isPlaying and by its
        // click listener. If a controller is set, it gets the same value through
        // setControlsVisible.
        playButton.setSelected(visible);
        if (controller != null) {
            controller.setControlsVisible(visible);
        }
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        return playButton.isSelected();
    }

    /**
     * 设置音量
     */
    public void setVolumeSelected(boolean isSelected){
        volumeButton.setSelected(isSelected);
    }

    /**
     * 设置布局可用性
     */
    public void setControlsEnabled(boolean enabled) {
        playButton.setEnabled(enabled);
        progressBar.setEnabled(enabled);
    }

    /**
     * 设置是否全屏
     */
    public void setFullscreen(boolean isFullscreen) {
        updateFullscreenButtons(isFullscreen);
    }

    /**
     * 重置
     */
    public void reset() {
        // 设置按钮不可点击
        setControlsEnabled(false);
        // 设置没有播放
        setPlaying(false);
        // 更新进度
        updateProgress(0);
    }

    /**
     * 设置播放控制器
     */
    public void setController(PlaybackHelper controller) {
        this.controller = controller;
    }

    /**
     * 更新进度
     */
    public void updateProgress(long position) {
        // Positions are in milliseconds and integer division drops the remainder: 75999 ms puts
        // the bar at 75, and the label is formatted from 75 seconds.
        progressBar.setProgress((int) (position / 1000));
        currentTimeView.setText(DateFormatter.formatDuration(position / 1000, false));
    }

    /**
     * 设置播放时长
     */
    public void setDuration(long duration) {
        // The maximum is kept in seconds to match updateProgress: a 90000 ms video gives a maximum
        // of 90.
        progressBar.setMax((int) duration / 1000);
        durationView.setText(DateFormatter.formatDuration(duration / 1000, false));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 不可见时不响应
        if (getVisibility() != VISIBLE) {
            // A bar that is not VISIBLE consumes nothing, so touches can go to views beneath it.
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setVisibility(int visibility) {
        // Showing the bar refreshes the position at once and starts the one-second cycle. Any
        // other visibility removes the pending updater, so no refresh runs while the bar is
        // hidden.
        super.setVisibility(visibility);
        // 如果当前是显示的
        if (visibility == VISIBLE) {
            updateProgress(controller.getCurrentPosition());
            // 延迟更新进度
            HandlerUtils.postDelayed(BaseActivity.getHandler(getContext()), progressUpdater, 1000);
        } else {
            HandlerUtils.removeCallbacks(BaseActivity.getHandler(getContext()), progressUpdater);
        }
    }

    /**
     * Each run refreshes the position and reposts itself after 1000 ms, so the cycle continues
     * until setVisibility or onStartTrackingTouch removes it.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // 更新进度
            updateProgress(controller.getCurrentPosition());
            // 延时
            HandlerUtils.postDelayed(BaseActivity.getHandler(ViewUtils.getContext(getContext())), progressUpdater, 1000);
        }
    };
}
