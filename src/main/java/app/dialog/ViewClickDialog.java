/*
 * Dialog on layout R.layout.E0 whose only action is closing through onCloseClick. That method is
 * annotated with ViewClick for c6 and is also called by ShareDialogBinder's listener.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;

import ken.android.view.ViewClick;

public class ViewClickDialog extends BaseDialog {
    public ViewClickDialog(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.E0;
    }

    @Override
    public void bindViews(View rootView) {

    }

    @ViewClick(R.id.c6)
    public void onCloseClick() {
           dismiss();
    }

}
