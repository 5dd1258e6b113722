/*
 * A confirm/cancel dialog with two text setups. multiApp swaps all three labels for fixed strings;
 * otherwise the title is formatted with the game name. Touching outside does not close it. Each
 * button path dismisses first and then calls the matching listener with the clicked view.
 */
package app.main.dialog.ListDialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dialog.BaseDialog;

import cn.jaldenex.R;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class ConfirmDialog extends BaseDialog {

    @FindView(value = R.id.pK)
    public TextView tvTitle;
    @FindView(value = R.id.K8)
    public TextView tvCancel;
    @FindView(value = R.id.M8)
    public TextView tvConfirm;

    public String gameName;
    public View.OnClickListener cancelListener;
    public View.OnClickListener confirmListener;
    public boolean multiApp = false;

    /**
     * multiApp is fixed here, while the game name and both listeners must be set before bindViews
     * reads them.
     */
    public ConfirmDialog(Context context, boolean multiApp) {
        super(context);
        this.multiApp = multiApp;
        withCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public ConfirmDialog(Context context) {
        this(context, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.q1;
    }

    /**
     * Clicks on K8 and L8 land here; with a null confirmListener, only the dismiss happens.
     */
    @ViewClick(array = {R.id.K8, R.id.L8})
    public void onConfirmClick(View view) {
        dismiss();
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

    /**
     * Reached from M8.
     */
    @ViewClick(R.id.M8)
    public void onCancelClick(View view) {
        dismiss();
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
    }

    @Override
    public void bindViews(View view) {
        setCanceledOnTouchOutside(false);
        // Stretches the dialog window to the full screen width.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (multiApp) {
            tvTitle.setText(getString(R.string.E4));
            tvCancel.setText(getString(R.string.H1));
            tvConfirm.setText(getString(R.string.O4));
        } else {
            // A null or empty gameName falls back to a fixed name, so the formatted title never
            // has a blank. In this branch the cancel and confirm labels keep their layout text.
            String gName = TextUtils.isEmpty(gameName) ? "该游戏" : gameName;
            tvTitle.setText(context.getResources().getString(R.string.G4, gName));
        }
    }

    public ConfirmDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public ConfirmDialog setGameName(String gameName) {
        this.gameName = gameName;
        return this;
    }
}
