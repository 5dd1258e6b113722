/*
 * Confirmation dialog whose texts, icons and confirm action depend on the mode given at
 * construction. In basic mode, confirming dismisses the dialog and opens an empty web page. In
 * smart mode, the remember row is shown, and confirming dismisses the dialog, clears
 * CommonPreferences if the box is checked, and notifies the confirm callback. Cancelling always
 * dismisses, clearing the preferences first when the box is checked. A mode matching neither
 * constant keeps the layout's texts and gives the confirm button no listener.
 */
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
     * Shared instance that exposes the mode values through getters; for example,
     * modes.getSmartMode() returns MODE_SMART.
     */
    public static final ModeHolder modes = new ModeHolder();

    /**
     * Fixed at construction and compared with MODE_BASIC and MODE_SMART in bindViews.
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
     * Static accessor the click listeners use to read the check box; setRemindCheck is its
     * counterpart.
     */
    public static final CheckBox getRemindCheck(ConfirmDialog confirmDialog) {
        return confirmDialog.remindCheck;
    }

    public static final int getModeBasic() {
        return MODE_BASIC;
    }

    /**
     * Reads the field at call time, so it returns whatever MODE_SMART holds at that moment.
     */
    public static final int getModeSmart() {
        return MODE_SMART;
    }

    public static final void setRemindCheck(ConfirmDialog confirmDialog, CheckBox checkBox) {
        confirmDialog.remindCheck = checkBox;
    }

    @Override // app.core.dialog.BaseDialog
    public void bindViews(@Nullable View view) {
        this.titleView = (TextView) findViewById(R.id.Z8);
        this.contentView = (TextView) findViewById(R.id.U5);
        this.imageTips = (ImageView) findViewById(R.id.t7);
        this.smartTips = (ImageView) findViewById(R.id.s7);
        this.remindLayout = (LinearLayout) findViewById(R.id.yv);
        this.remindCheck = (CheckBox) findViewById(R.id.F5);
        this.cancelView = (TextView) findViewById(R.id.D5);
        this.sureView = (TextView) findViewById(R.id.Y8);
        // Attached in every mode, so it reads the check box even in basic mode, where bindViews
        // does not make the remember row visible.
        this.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (getRemindCheck(ConfirmDialog.this).isChecked()) {
                    CommonPreferences.getInstance().clear();
                }
                ConfirmDialog.this.dismiss();
            }
        });

        if (MODE_BASIC == this.mode) {
            this.titleView.setText(getResources().getString(R.string.W3));
            this.contentView.setText(getResources().getString(R.string.v5));
            this.cancelView.setText(getResources().getString(R.string.V2));
            this.sureView.setText(getResources().getString(R.string.E1));
            this.sureView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    ConfirmDialog.this.dismiss();
                    // Dismisses before navigating, using the inherited context field to open the
                    // page.
                    WebPageNavigator.openEmptyWebPage(ConfirmDialog.this.context);
                }
            });
        } else if (MODE_SMART == this.mode) {
            this.titleView.setText(getResources().getString(R.string.w5));
            this.contentView.setText(getResources().getString(R.string.x5));
            this.cancelView.setText(getResources().getString(R.string.U3));
            this.sureView.setText(getResources().getString(R.string.Z3));
            // Smart mode swaps the warning icon for the smart icon and shows the remember row.
            // Basic mode keeps whatever visibility the layout sets.
            this.imageTips.setVisibility(View.GONE);
            this.smartTips.setVisibility(View.VISIBLE);
            this.remindLayout.setVisibility(View.VISIBLE);
            this.sureView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    // Runs in the order dismiss, clear preferences, then notifyConfirm, so the
                    // callback runs after any clearing.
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
