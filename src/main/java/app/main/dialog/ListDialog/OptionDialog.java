/*
 * A two-choice dialog. Tapping G5 or H5 calls onFirst or onSecond on the listener and then
 * dismisses. With no listener set, a tap only dismisses. The layout needs no setup in bindViews.
 */
package app.main.dialog.ListDialog;

import android.content.Context;
import android.view.View;

import app.dialog.BaseDialog;

import cn.jaldenex.R;

import ken.android.view.ViewClick;

public class OptionDialog extends BaseDialog {

    public OptionListener listener;

    public OptionDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x0;
    }

    @ViewClick(R.id.G5)
    public void onFirstClick() {
        if (listener != null) {
            listener.onFirst();
        }
        dismiss();
    }

    @ViewClick(R.id.H5)
    public void onSecondClick() {
        if (listener != null) {
            listener.onSecond();
        }
        dismiss();
    }

    @Override
    public void bindViews(View view) {
    }

    public OptionDialog setListener(OptionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each tap produces exactly one call, made before the dialog dismisses.
     */
    public interface OptionListener {

        void onFirst();

        void onSecond();
    }

}
