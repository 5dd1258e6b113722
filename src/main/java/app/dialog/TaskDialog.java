/*
 * Task prompt dialog with an icon, a title, a close control and two bottom buttons. When
 * remainTime is non-zero, bindContent also shows a gradient countdown and an action control that
 * calls the Listener's onConfirm. It then restyles both bottom buttons and hides the extra view.
 * The bottom buttons open either an empty web page or the free speed popup and then close. Their
 * clicks are wired by TaskDialogBinder rather than inside this class. The Builder fills icon,
 * title, remainTime and subtitle, but not the listener.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.manager.common.time.DateFormatter;
import app.navigation.WebPageNavigator;
import app.pay.huawei.UserManager;

import cn.jaldenex.R;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class TaskDialog extends BaseDialog {
    public int iconRes;
    public CharSequence title;
    public CharSequence message;
    /**
     * A value of 0 means no countdown. Any other value, including a negative one, enables the
     * countdown block.
     */
    public int remainTime;
    public Listener listener;
    @FindView(R.id.Os)
    public ImageView iconView;
    @FindView(R.id.Ns)
    public View divider;
    @FindView(R.id.DK)
    public TextView titleView;
    @FindView(R.id.BK)
    public TextView gradientView;
    @FindView(R.id.AK)
    public TextView positiveButton;
    @FindView(R.id.CK)
    public TextView extraView;
    @FindView(R.id.o3)
    public TextView actionView;
    @FindView(R.id.r3)
    public TextView cancelButton;
    @FindView(R.id.s3)
    public TextView rightButton;

    public TaskDialog(Context context) {
        super(context);
    }

    @Override
    public void bindViews(View rootView) {
        setDialogWidth();
        iconView.setImageResource(iconRes);
        titleView.setText(title);
        bindContent();
        findViewById(R.id.J7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // This check runs after bindContent, so the new label replaces the cancel button's text
        // whatever styling bindContent applied.
        if (UserManager.getInstance().hasDayTaskFinished()) {
            cancelButton.setText("\u6682\u65e0\u4efb\u52a1");
        }
    }

    private void bindContent() {
        // At zero, the gradient, action and extra views keep their layout state and the buttons
        // keep their default styling.
        if (remainTime == 0) {
            return;
        }
        // formatDuration receives the raw value with its flag set to true.
        gradientView.setText(DateFormatter.formatDuration(remainTime, true));
        gradientView.setVisibility(View.VISIBLE);
        int[] gradientColors = new int[]{Color.parseColor("#2992FF"), Color.parseColor("#00F2C2")};
        float[] positions = new float[]{0.f, 1.f};
        //Gradient horizontal
        LinearGradient linearGradient = new LinearGradient(0.f, 0.f,
                gradientView.getPaint().getTextSize() * gradientView.getText().length(), 0, gradientColors, positions, Shader.TileMode.CLAMP);
        // The ramp width is textSize times character count. For example, 36px text with 8
        // characters gives 288px, and CLAMP holds the end colour beyond it.
        gradientView.getPaint().setShader(linearGradient);
        gradientView.invalidate();

        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before onConfirm. Without a listener the tap only closes the dialog.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        // Both bottom buttons get the same drawable and text colour while the countdown is
        // showing.
        cancelButton.setBackground(getDrawableCompat(R.drawable.f3));
        cancelButton.setTextColor(getColorCompat(R.color.p0));
        rightButton.setBackground(getDrawableCompat(R.drawable.f3));
        rightButton.setTextColor(getColorCompat(R.color.p0));
        extraView.setVisibility(View.GONE);
    }

    /**
     * TaskDialogBinder calls this from the cancelButton view. It navigates first, then closes.
     */
    @ViewClick(2131296517)
    public void onCancelClick() {
        WebPageNavigator.openEmptyWebPage(context);
        dismiss();
    }

    /**
     * TaskDialogBinder calls this from the rightButton view.
     */
    @ViewClick(2131296518)
    public void onConfirmClick() {
        WebPageNavigator.openFreeSpeedPopup(context);
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.r1;
    }

    public void setIconRes(int resId) {
        iconRes = resId;
    }

    @Override
    public void setTitle(CharSequence titleInfo) {
        this.title = titleInfo;
    }

    public void setRemainTime(int time) {
        this.remainTime = time;
    }

    public void setSubtitle(CharSequence pointText) {
        message = pointText;
    }

    public TaskDialog setListener(TaskDialog.Listener listener) {
        this.listener = listener;
        return this;
    }

    public interface Listener {
        void onConfirm();
    }

    public static class Builder {
        public Context context;
        public CharSequence title;
        public CharSequence subtitle;
        public int remainTime;
        public int iconRes;

        public Builder(Context context) {
            this.context = context;
        }

        public TaskDialog.Builder iconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public TaskDialog.Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public TaskDialog.Builder remainTime(int time) {
            this.remainTime = time;
            return this;
        }

        public TaskDialog.Builder subtitle(CharSequence pointText) {
            subtitle = pointText;
            return this;
        }

        /**
         * Call setListener on the built dialog to receive onConfirm. A default remainTime of 0
         * leaves the countdown hidden.
         */
        public TaskDialog build() {
            TaskDialog dialog = new TaskDialog(context);
            dialog.setIconRes(iconRes);
            dialog.setTitle(title);
            dialog.setRemainTime(remainTime);
            dialog.setSubtitle(subtitle);
            return dialog;
        }
    }
}
