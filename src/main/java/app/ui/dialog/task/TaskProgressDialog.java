/*
 * Dialog that the back key cannot cancel, with share, copy and close actions and a nameView button
 * that calls requestFreeVip. initViews wires the clicks and ends by drawing the stored progress
 * field, so setProgress after that is not shown until another redraw. A share reported through
 * onSuccess redraws as progress 1, which makes nameView clickable and restyles it.
 */
package app.ui.dialog.task;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import case_.try_.public_.binding.SpeedItemBinding;
import app.common.base.dialog.BaseDialog;
import app.view.ripple.RippleBackground;
import app.pay.huawei.ShareResultCallback;

import cn.jaldenex.code_transform.R;
import cn.jaldenex.lib.application.LibApplication;

public class TaskProgressDialog extends BaseDialog<SpeedItemBinding> implements ShareResultCallback {

    /**
     * The share texts are read from string resources in the constructor. actionText is also what
     * the copy button puts on the clipboard.
     */
    public String titleText;
    public String summaryText;
    public String actionText;
    public int progress;

    public TaskProgressDialog(Context context) {
        super(context);
        setCancelable(false);

        titleText = context.getString(R.string.w0);
        summaryText = context.getString(R.string.v0);
        actionText = context.getString(R.string.x0);
    }

    private void launchTask() {
        LibApplication.instance.requestFreeVip(this);
    }

    @Override
    public void initViews() {
        binding.titleView.setText(LibApplication.instance.getInviteCode());
        binding.badgeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.stateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context is cast to Activity for sharing, so the dialog needs an Activity context
                // or this click throws ClassCastException.
                LibApplication.instance.shareToQq((Activity) context,
                        titleText, summaryText,  actionText, TaskProgressDialog.this);
            }
        });

        binding.arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibApplication.instance.shareToWeiXin((Activity) context,
                        titleText, summaryText, actionText, false, TaskProgressDialog.this);
            }
        });

        binding.thumbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibApplication.instance.shareToWeiXin((Activity) context,
                        titleText, summaryText, actionText, true, TaskProgressDialog.this);
            }
        });

        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibApplication.instance.copyToClipboard(actionText);
            }
        });

        binding.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchTask();
            }
        });

        updateProgress(progress);
    }

    @Override
    public SpeedItemBinding createBinding() {
        return new SpeedItemBinding();
    }

    @Override
    public void onSuccess(int whichId) {
        // Any successful share redraws as 1 but leaves the progress field as it was, so a later
        // initViews would draw the stored value again.
        updateProgress(1);
    }

    /**
     * Cancel and fail leave the dialog unchanged.
     */
    @Override
    public void onCancel(int whichId) {

    }

    @Override
    public void onFail(int whichId) {

    }

    public TaskProgressDialog setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    private void updateProgress(int progress) {
        // Only exactly 1 enables nameView. Any other value takes the disabled branch, which sets
        // only clickability and background color and leaves earlier text and styling in place.
        if (progress == 1) {
            binding.nameView.setClickable(true);
            binding.nameView.setText(R.string.F0);
            binding.nameView.setBgStyle(RippleBackground.GradientOrientation.LEFT_RIGHT);
            binding.nameView.setBgColor(context.getResources().getColor(R.color.t));
            binding.nameView.setBorderColor(context.getResources().getColor(R.color.v));
        } else {
            binding.nameView.setClickable(false);
            binding.nameView.setBgColor(context.getResources().getColor(R.color.s));
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(context.getString(R.string.u0));
        // The denominator is fixed, so progress 0 shows as "0/1" after the u0 string and progress
        // 1 shows as "1/1".
        builder.append(progress + "/1");
        binding.subtitleView.setText(builder);
    }
}
