package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.prefs.CommonPreferences;
import app.navigation.WebPageNavigator;

import cn.jaldenex.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 普通确认弹窗
public final class ConfirmDialog extends BaseDialog {

    // 基础模式
    public static final int MODE_BASIC = 0;

    // 智能模式
    public static int MODE_SMART = 1;

    /**
     * Exposes the two mode values through instance getters.
     */
    public static final ModeHolder modes = new ModeHolder();

    /**
     * Only MODE_BASIC and MODE_SMART set the texts and the confirm listener. Any other value keeps
     * the layout defaults and leaves the confirm button without a click handler.
     */
    public final int mode; // 弹窗模式

    // 标题控件
    public TextView titleView;
    // 内容控件
    public TextView contentView;
    // 警告信息、提示图标
    public ImageView imageTips;
    // 智能模式警告信息提示图标
    public ImageView smartTips;
    // 记住本次选择
    public LinearLayout remindLayout;
    public CheckBox remindCheck;
    // 取消按钮
    public TextView cancelView;
    // 确定按钮
    public TextView sureView;

    public ConfirmDialog(@NotNull Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    public static final class ModeHolder {
        public ModeHolder() {
        }

        public final int getBasicMode() {
            return getModeBasic();
        }

        public final int getSmartMode() {
            return getModeSmart();
        }
    }

    /**
     * These static accessors are what the click listeners below use to reach the checkbox.
     */
    public static final CheckBox getRemindCheck(ConfirmDialog confirmDialog) {
        CheckBox checkBox = confirmDialog.remindCheck;
        return checkBox;
    }

    public static final int getModeBasic() {
        return MODE_BASIC;
    }

    public static final int getModeSmart() {
        return MODE_SMART;
    }

    public static final void setRemindCheck(ConfirmDialog confirmDialog, CheckBox checkBox) {
        confirmDialog.remindCheck = checkBox;
    }

    @Override // app.core.dialog.BaseDialog
    public void bindViews(@Nullable View view) {
        View findViewById = findViewById(R.id.Z8);
        this.titleView = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.U5);
        this.contentView = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.t7);
        this.imageTips = (ImageView) findViewById3;
        View findViewById4 = findViewById(R.id.s7);
        this.smartTips = (ImageView) findViewById4;
        View findViewById5 = findViewById(R.id.yv);
        this.remindLayout = (LinearLayout) findViewById5;
        View findViewById6 = findViewById(R.id.F5);
        this.remindCheck = (CheckBox) findViewById6;
        View findViewById7 = findViewById(R.id.D5);
        this.cancelView = (TextView) findViewById7;
        View findViewById8 = findViewById(R.id.Y8);
        this.sureView = (TextView) findViewById8;
        TextView textView = this.cancelView;
        // The cancel handler is installed for every mode. Only the confirm handler differs between
        // modes.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                // When the remember box is checked, cancelling clears CommonPreferences before the
                // dialog closes.
                if (getRemindCheck(ConfirmDialog.this).isChecked()) {
                    CommonPreferences.getInstance().clear();
                }
                ConfirmDialog.this.dismiss();
            }
        });

        int modeBasic = MODE_BASIC;
        int i = this.mode;
        if (modeBasic == i) {
            TextView textView2 = this.titleView;
            textView2.setText(getResources().getString(R.string.W3));
            TextView textView3 = this.contentView;
            textView3.setText(getResources().getString(R.string.v5));
            TextView textView4 = this.cancelView;
            textView4.setText(getResources().getString(R.string.V2));
            TextView textView5 = this.sureView;
            textView5.setText(getResources().getString(R.string.E1));
            TextView textView6 = this.sureView;
            // In basic mode, confirm closes the dialog and opens an empty web page. notifyConfirm
            // is never called in this mode.
            textView6.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    ConfirmDialog.this.dismiss();
                    WebPageNavigator.openEmptyWebPage(ConfirmDialog.this.context);
                }
            });
        } else if (MODE_SMART == i) {
            TextView textView7 = this.titleView;
            textView7.setText(getResources().getString(R.string.w5));
            TextView textView8 = this.contentView;
            textView8.setText(getResources().getString(R.string.x5));
            TextView textView9 = this.cancelView;
            textView9.setText(getResources().getString(R.string.U3));
            TextView textView10 = this.sureView;
            textView10.setText(getResources().getString(R.string.Z3));
            ImageView imageView = this.imageTips;
            // 8 is View.GONE and 0 is View.VISIBLE. Smart mode swaps the warning icon for the
            // smart icon and shows the remember row. Basic mode keeps whatever visibility the
            // layout sets.
            imageView.setVisibility(8);
            ImageView imageView2 = this.smartTips;
            imageView2.setVisibility(0);
            LinearLayout linearLayout = this.remindLayout;
            linearLayout.setVisibility(0);
            TextView textView11 = this.sureView;
            textView11.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    // Smart confirm runs in this order: close, clear preferences if remember is
                    // checked, then notify the confirm callback.
                    ConfirmDialog.this.dismiss();
                    if (getRemindCheck(ConfirmDialog.this).isChecked()) {
                        CommonPreferences.getInstance().clear();
                    }
                    ConfirmDialog.this.notifyConfirm();
                }
            });
        }
    }

    @Override // app.core.dialog.BaseDialog
    public int getLayoutId() {
        return R.layout.y1;
    }
}
