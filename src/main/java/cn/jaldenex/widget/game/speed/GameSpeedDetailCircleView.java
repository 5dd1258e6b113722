/*
 * Draws a circular acceleration indicator from stacked glow and pulse rings, a game icon and a
 * percent label that fills toward full. updateState is the entry point: status 1 on a selectable
 * view, or status 5, starts the looping pulse, a five-second progress run and a callback posted
 * every second. For status 1 it then eases progress to full right away and shows the done label,
 * while status 3 stops progress and hides the percent. progressAnimator switches between the long
 * loading animator and a short finishing one, and loadingAnimator keeps the long one for reuse.
 */
package cn.jaldenex.widget.game.speed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.main.interpolator.BezierInterpolator;
import app.image.ImageLoader;
import app.view.ripple.HandlerUtils;
import app.util.ViewTintHelper;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.app.BaseActivity;

import com.garnorio.views.icon.RatioColorFilterImageView;

import java.util.ArrayList;

public class GameSpeedDetailCircleView extends ConstraintLayout {

    public View bgView;
    public View glowView;
    public View pulseView1;
    public View pulseView2;
    public View rippleView;
    public RatioColorFilterImageView iconView;
    public StartSuccessListener listener = null;

    public boolean isSelectable = false;

    public AnimatorSet pulseAnimator = null;
    public ValueAnimator progressAnimator;
    /**
     * Keeps the five-second 0 to 360 animator so startProgressAnimator can restore it after
     * animateToFull has replaced progressAnimator.
     */
    private ValueAnimator loadingAnimator;

    public static final int MIN_PROGRESS = 0;
    /**
     * Progress spans 0 to 360 and is turned into a percent in updatePercentText.
     */
    public static final int MAX_PROGRESS = 360;

    public TextView progressText;
    public TextView doneText;

    public int progress = 0;

    @SuppressLint("WrongConstant")
    public GameSpeedDetailCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.U7, this, true);

        bgView = findViewById(R.id.Ru);
        glowView = findViewById(R.id.Qu);
        pulseView1 = findViewById(R.id.Nu);
        pulseView2 = findViewById(R.id.Ou);
        rippleView = findViewById(R.id.Pu);
        doneText = findViewById(R.id.Su);
        progressText = findViewById(R.id.Uu);
        iconView = findViewById(R.id.Tu);

        // 脉冲光晕动画
        pulseAnimator = new AnimatorSet();
        // The set's duration is applied to each child, so every five-value animator below moves
        // through four 600 ms segments in each cycle.
        pulseAnimator.setDuration(2400); // 总周期为2.4秒

        // 创建所有动画的集合
        ArrayList<ObjectAnimator> animators = new ArrayList<>();

        // 光晕发光动画
        ObjectAnimator glowAlpha = ObjectAnimator.ofFloat(glowView, "alpha",
                1.0f, 0.65f, 1.0f, 0.65f, 1.0f);
        animators.add(glowAlpha);

        // 第一层脉冲动画
        ObjectAnimator pulse1ScaleX = ObjectAnimator.ofFloat(pulseView1, "scaleX",
                1f, 1.2f, 1.0f, 0f, 0f);
        ObjectAnimator pulse1ScaleY = ObjectAnimator.ofFloat(pulseView1, "scaleY",
                1f, 1.2f, 1.0f, 0f, 0f);
        // The first ring reaches alpha 0.2 at 600 ms and is back to 0 by 1200 ms, while its scale
        // falls to 0 by 1800 ms.
        ObjectAnimator pulse1Alpha = ObjectAnimator.ofFloat(pulseView1, "alpha",
                0f, 0.2f, 0f, 0f, 0f);
        animators.add(pulse1ScaleX);
        animators.add(pulse1ScaleY);
        animators.add(pulse1Alpha);

        // 第二层脉冲动画
        ObjectAnimator pulse2ScaleX = ObjectAnimator.ofFloat(pulseView2, "scaleX",
                0f, 1.0f, 1.4f, 1.2f, 0f);
        ObjectAnimator pulse2ScaleY = ObjectAnimator.ofFloat(pulseView2, "scaleY",
                0f, 1.0f, 1.4f, 1.2f, 0f);
        // The second ring follows the first: its alpha peaks at 0.2 at 1200 ms, just as its scale
        // reaches 1.4.
        ObjectAnimator pulse2Alpha = ObjectAnimator.ofFloat(pulseView2, "alpha",
                0f, 0f, 0.2f, 0f, 0f);
        animators.add(pulse2ScaleX);
        animators.add(pulse2ScaleY);
        animators.add(pulse2Alpha);

        // 第三层脉冲动画
        ObjectAnimator rippleScaleX = ObjectAnimator.ofFloat(rippleView, "scaleX",
                0f, 0f, 1.0f, 1.6f, 1.4f);
        ObjectAnimator rippleScaleY = ObjectAnimator.ofFloat(rippleView, "scaleY",
                0f, 0f, 1.0f, 1.6f, 1.4f);
        // The outer ripple comes last, reaching alpha 0.1 at 1800 ms at scale 1.6, so the three
        // layers peak in turn across the cycle.
        ObjectAnimator rippleAlpha = ObjectAnimator.ofFloat(rippleView, "alpha",
                0f, 0f, 0f, 0.1f, 0f);
        animators.add(rippleScaleX);
        animators.add(rippleScaleY);
        animators.add(rippleAlpha);

        for (ObjectAnimator animator : animators) {
            animator.setRepeatMode(ValueAnimator.INFINITE);
            animator.setRepeatCount(1000);
        }

        pulseAnimator.playTogether(glowAlpha, pulse1ScaleX, pulse1ScaleY, pulse1Alpha,
                pulse2ScaleX, pulse2ScaleY, pulse2Alpha, rippleScaleX,
                rippleScaleY, rippleAlpha);

        progressAnimator = new ValueAnimator();
        progressAnimator.setIntValues(MIN_PROGRESS, MAX_PROGRESS);
        progressAnimator.setDuration(5000);
        loadingAnimator = progressAnimator;
        progressAnimator.setInterpolator(new BezierInterpolator(0.00, 0.26, 0.04, 0.93));
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    // The animator was given int values, so the animated value parses back to an
                    // int that drives the percent label.
                    progress = Integer.parseInt(animation.getAnimatedValue().toString());
                    updatePercentText();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fires one second after startLoading, notifies the listener, removes the icon mask set by
     * startProgressAnimator, and then posts itself again with a one-second delay, so the listener
     * is called repeatedly.
     */
    public Runnable delayedStartRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onStartSuccess();
            }
            iconView.setIsMaskState(false);
            // 每秒重新投递自身
            HandlerUtils.postDelayed(BaseActivity.getHandler(ViewUtils.getContext(GameSpeedDetailCircleView.this.getContext())), delayedStartRunnable, 1000);
        }
    };

    public void setListener(StartSuccessListener listener) {
        this.listener = listener;
    }

    public void setSelectable(boolean selectable) {
        isSelectable = selectable;
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public void stopAnimations() {
        ViewTintHelper.cancelAnimator(progressAnimator);
        pulseAnimator.cancel();
    }

    public void setStatus(int status) {
        // Passes isWaiting as false, which makes updateState return before changing anything.
        updateState(status, false);
    }

    /**
     * 开始加载动画
     */
    public void startLoading() {
        // Clears the activity handler before posting the repeating runnable; a repeat call leaves
        // a running pulse alone but restarts progress from 0.
        HandlerUtils.clearHandler(BaseActivity.getHandler(getContext()));
        HandlerUtils.postDelayed(BaseActivity.getHandler(getContext()), delayedStartRunnable, 1000);
        startPulseAnimator();
        startProgressAnimator();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewTintHelper.cancelAnimator(progressAnimator);
        pulseAnimator.cancel();
    }

    public void updateState(int status, boolean isWaiting) {
        // Nothing changes unless the caller passes isWaiting as true.
        if (!isWaiting) return;
        // The view is selected only for status 1 when selectable; any other status clears the
        // selection.
        setSelected(1 == status && isSelectable);
        // Status 1 is acted on only when the view is selectable, status 3 always; status 5 falls
        // to the branch below, and any other status only updates the selection.
        if ((1 == status && isSelectable) || status == 3) {
            if (1 == status) {
                startLoading();
            }
            if (3 == status) {
                ViewTintHelper.cancelAnimator(progressAnimator);
                // In this branch status is 3, so progress becomes MIN_PROGRESS and the label reads
                // 0% before it is hidden.
                progress = 3 != status ? MAX_PROGRESS : MIN_PROGRESS;
                updatePercentText();
                progressText.setVisibility(GONE);
            } else {
                // Status 1 starts loading and then finishes at once: animateToFull cancels the
                // five-second run, and the handler is cleared right after startLoading posted the
                // one-second runnable.
                animateToFull();
                HandlerUtils.clearHandler(BaseActivity.getHandler(getContext()));
            }
        } else if (5 == status) {
            startLoading();
        }
    }


    private void updatePercentText() {
        // Integer division with a cap of 99: 180 gives 50%, and 360 gives 100, which is capped to
        // 99%, so the label never reads 100% and the done label takes over at full.
        String percent = String.format("%s%%", Math.min(progress * 100 / MAX_PROGRESS, 99));
        progressText.setText(percent);
    }

    private void animateToFull() {
        if (null != progressAnimator) {
            ViewTintHelper.cancelAnimator(progressAnimator);
        }
        progressAnimator = new ValueAnimator();
        // Starts from the current progress so the label continues where loading stopped, reaching
        // 360 in 200 ms.
        progressAnimator.setIntValues(progress, MAX_PROGRESS);
        progressAnimator.setDuration(200);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    progress = Integer.parseInt(animation.getAnimatedValue().toString());
                    updatePercentText();
                    // At 360 the done label replaces the percent label, which shows 99% at that
                    // moment.
                    if (progress == MAX_PROGRESS) {
                        doneText.setVisibility(VISIBLE);
                        progressText.setVisibility(GONE);
                        ViewTintHelper.cancelAnimator(progressAnimator);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        progressAnimator.start();
    }

    /**
     * @param url 图片url
     */
    public void loadIcon(String url, Bitmap bmp) {
        ImageLoader.getInstance().loadOrSetBitmap(iconView, url, bmp);
    }

    /**
     * 开始脉冲动画
     */
    private void startPulseAnimator() {
        // A running pulse is left alone, so its cycle is not restarted on each startLoading call.
        if (null != pulseAnimator && pulseAnimator.isRunning()) {
            return;
        }
        pulseAnimator.start();
    }

    private void startProgressAnimator() {
        // Masks the icon while loading; delayedStartRunnable removes the mask.
        iconView.setIsMaskState(true);
        if (null != progressAnimator && progressAnimator.isRunning()) {
            ViewTintHelper.cancelAnimator(progressAnimator);
        }
        // Restores the original loading animator in case animateToFull replaced the field.
        progressAnimator = loadingAnimator;
        doneText.setVisibility(GONE);
        progressText.setVisibility(VISIBLE);
        progressAnimator.start();
    }

    /**
     * 调整宽高
     *
     * @param full 是否按控件高度计算尺寸
     */
    public void applyLayout(boolean full) {
        // 确保宽高一致
        post(new Runnable() {
            @Override
            public void run() {
                // Runs inside post so the height has been measured; with full, a height of 300
                // gives center 100 and rings of 200 by 200, so the icon is half the ring width.
                int w = getHeight();
                int center = (int) getResources().getDimension(R.dimen.G3);
                if (full) {
                    center = w / 3;
                    w = center * 2;
                } else {
                    // Zero makes setViewSize fall back to WRAP_CONTENT for the rings, while the
                    // icon keeps the G3 dimension.
                    w = 0;
                }
                setViewSize(bgView, w, w);
                setViewSize(glowView, w, w);
                setViewSize(pulseView1, w, w);
                setViewSize(pulseView2, w, w);
                setViewSize(rippleView, w, w);
                setViewSize(iconView, center, center);
            }
        });
    }

    public void setViewSize(View view, int w, int h) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Any non-positive dimension sets both sides to WRAP_CONTENT instead of applying a zero or
        // negative size.
        if (w <= 0 || h <= 0) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(layoutParams);
            return;
        }
        layoutParams.width = w;
        layoutParams.height = h;
        view.setLayoutParams(layoutParams);
    }

    public interface StartSuccessListener {
        void onStartSuccess();
    }
}
