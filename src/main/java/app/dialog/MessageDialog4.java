/*
 * Message dialog with an icon, a gradient-painted title, a body text and one close control. The
 * Builder collects icon, title and message and copies them into the dialog's fields. bindViews
 * then pushes those fields into the annotated views. The title reaches the dialog through
 * setTitleText, while the setTitle override stores its argument as the message body.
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

public class MessageDialog4 extends BaseDialog {

    public int iconRes;
    public CharSequence title;

    public CharSequence message;

    /**
     * bindViews dereferences these annotated views directly, so they must be filled before it
     * runs.
     */
    @FindView(R.id.xs)
    public ImageView iconView;
    @FindView(R.id.uK)
    public TextView titleView;
    @FindView(R.id.vK)
    public TextView messageView;

    public MessageDialog4(Context context) {
        super(context);
    }

    @Override
    public void bindViews(View rootView) {
        iconView.setImageResource(iconRes);
        messageView.setText(message);
        applyTitleGradient();
    }

    /**
     * The text is set first because the gradient width below is derived from the current text
     * length.
     */
    private void applyTitleGradient() {
        titleView.setText(title);
        int[] gradientColors = new int[]{Color.parseColor("#2992FF"), Color.parseColor("#00F2C2")};
        float[] positions = new float[]{0.f, 1.f};
        //Gradient horizontal
        LinearGradient linearGradient = new LinearGradient(0.f, 0.f,
                titleView.getPaint().getTextSize() * titleView.getText().length(), 0, gradientColors, positions, Shader.TileMode.CLAMP);
        // The ramp is textSize times character count. For example, 48px text with 5 characters
        // gives a 240px ramp from the first colour to the second, and CLAMP holds the end colour
        // beyond that.
        titleView.getPaint().setShader(linearGradient);
        // Redraws the title so the new shader is applied.
        titleView.invalidate();
    }

    @ViewClick(2131296647)
    public void onCloseClick() {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.A0;
    }

    public void setIconRes(int resId) {
        iconRes = resId;
    }

    /**
     * Stores into message, which bindViews places in messageView. The Builder calls this with its
     * message value.
     */
    @Override
    public void setTitle(CharSequence message) {
        this.message = message;
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
    }

    public static class Builder {
        public Context context;
        public CharSequence message;
        public CharSequence title;
        public int iconRes;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder iconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder message(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Any field the Builder never set is passed on as null or 0.
         */
        public MessageDialog4 build() {
            MessageDialog4 dialog = new MessageDialog4(context);
            dialog.setIconRes(iconRes);
            dialog.setTitle(message);
            dialog.setTitleText(title);
            return dialog;
        }
    }
}
