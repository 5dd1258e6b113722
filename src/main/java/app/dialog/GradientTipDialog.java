/*
 * Tip dialog that shows an icon, a title, a subtitle, a button label and a line of text painted
 * with a horizontal two-color gradient. The Builder collects these values, and build copies them
 * onto a new dialog through its setters. bindViews later pushes them into the annotated views and
 * calls applyGradient, so the values must be set before the dialog is bound. The view annotated
 * with R.id.DZ dismisses it.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldenex.R;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GradientTipDialog extends BaseDialog {

    /**
     * 图标
     */
    @FindView(R.id.Bs)
    public ImageView iconView;
    /**
     * 标题
     */
    @FindView(R.id.wK)
    public TextView titleView;
    /**
     * 副标题
     */
    @FindView(R.id.As)
    public TextView subtitleView;
    /**
     * This view's text is drawn with the gradient shader set in applyGradient rather than a flat
     * color.
     */
    @FindView(R.id.ys)
    public TextView gradientView;
    /**
     * 按钮
     */
    @FindView(R.id.zs)
    public TextView buttonView;
    /**
     * 图标id
     */
    public int iconRes;
    /**
     * 标题
     */
    public CharSequence title;
    /**
     * 副标题
     */
    public CharSequence subtitle;
    /**
     * 渐变内容
     */
    public CharSequence gradientText;
    /**
     * 按钮文字
     */
    public CharSequence buttonText;

    public GradientTipDialog(Context context) {
        super(context);
    }

    /**
     * Plain value holder: each setter returns the builder for chaining and nothing is checked, so
     * unset fields reach the dialog as 0 or null.
     */
    public static class Builder {
        public Context context;
        public int iconRes;
        public CharSequence title;
        public CharSequence subtitle;
        public CharSequence gradientText;
        public CharSequence buttonText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(CharSequence subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setGradientText(CharSequence gradientText) {
            this.gradientText = gradientText;
            return this;
        }

        public Builder setButtonText(CharSequence buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public GradientTipDialog build() {
            GradientTipDialog dialog = new GradientTipDialog(this.context);
            dialog.setIconRes(this.iconRes);
            dialog.setTitle(this.title);
            dialog.setSubtitle(this.subtitle);
            dialog.setGradientText(this.gradientText);
            dialog.setButtonText(this.buttonText);
            return dialog;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.Z0;
    }

    /**
     * Sets the text before building the shader, because the gradient's length is computed from the
     * resulting text length.
     */
    private void applyGradient() {
        gradientView.setText(gradientText);
        int[] colors = new int[]{Color.parseColor("#2992FF"), Color.parseColor("#00F2C2")};
        float[] stop = new float[]{0.0f, 1.0f};
        // The gradient spans x from 0 to textSize times the character count, as an estimate of the
        // text's width. For example, 40 px text with 5 characters gives 200 px, and CLAMP keeps
        // the end color past that point.
        LinearGradient linearGradient = new LinearGradient(0f, 0f,
                gradientView.getPaint().getTextSize() * (gradientView.getText().length()), 0f, colors, stop, Shader.TileMode.CLAMP);
        gradientView.getPaint().setShader(linearGradient);
        // Redraws so the new shader takes effect.
        gradientView.invalidate();
    }

    @ViewClick(R.id.DZ)
    public void onCloseClick() {
        dismiss();
    }

    @Override
    public void bindViews(View contentView) {
        iconView.setImageResource(iconRes);
        titleView.setText(title);
        subtitleView.setText(subtitle);
        buttonView.setText(buttonText);
        applyGradient();
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    public void setGradientText(CharSequence gradientText) {
        this.gradientText = gradientText;
    }

    public void setButtonText(CharSequence buttonText) {
        this.buttonText = buttonText;
    }
}
