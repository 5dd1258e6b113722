/*
 * Shows a dialog that the back key cannot cancel, with three clickable views that each dismiss it.
 * The title first calls openFreeSpeedOrLogin, and the action view first calls requestFreeVip with
 * this dialog.
 */
package app.ui.dialog.task;

import android.content.Context;
import android.view.View;

import case_.try_.public_.binding.ButtonBinding;
import app.common.base.dialog.BaseDialog;

import cn.jaldenex.lib.application.LibApplication;

public class ConfirmDialog extends BaseDialog<ButtonBinding> {

    public ConfirmDialog(Context context) {
        super(context);
        // With cancel disabled, the click handlers set in initViews are how the user closes the
        // dialog.
        setCancelable(false);
    }

    @Override
    public void initViews() {
        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibApplication.instance.openFreeSpeedOrLogin(context);
                dismiss();

            }
        });

        binding.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibApplication.instance.requestFreeVip(ConfirmDialog.this);
                dismiss();
            }
        });

        // 点击关闭
        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public ButtonBinding createBinding() {
        return new ButtonBinding();
    }
}
