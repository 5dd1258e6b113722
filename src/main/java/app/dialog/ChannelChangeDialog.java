/*
 * Shows a label and a Lottie animation for a channel mode chosen by the type field, which must be
 * set before binding.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

import com.airbnb.lottie.LottieAnimationView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 切换渠道弹窗
public final class ChannelChangeDialog extends BaseDialog {
    public LottieAnimationView animationView;
    public int type;
    public TextView textView;

    public ChannelChangeDialog(@NotNull Context context) {
        super(context);
    }

    /**
     * Takes effect only if called before bindViews, which is the only place type is read.
     */
    public final void setType(int type) {
        this.type = type;
    }

    @Override // app.core.dialog.BaseDialog
    public void bindViews(@Nullable View view) {
        String animationFile;
        String label;
        this.animationView = (LottieAnimationView) findViewById(R.id.A0);
        this.textView = (TextView) findViewById(R.id.L7);

        // Type 1 picks the smart label and channel_smart.json. Any other value, including the
        // default 0, picks the basic label and channel_basics.json. Lottie loads the named file
        // from assets.
        if (1 == this.type) {
            label = getString(R.string.t5);
            animationFile = "channel_smart.json";
        } else {
            label = getString(R.string.s5);
            animationFile = "channel_basics.json";
        }

        this.textView.setText(label);

        this.animationView.setAnimation(animationFile);
    }

    @Override // app.core.dialog.BaseDialog
    public int getLayoutId() {
        return R.layout.c1;
    }
}
