/*
 * Assigns a dialog's recyclerView field from the dA view of rootView; click and extra binding do
 * nothing. The cast throws if that view is not a RecyclerView.
 */
package app.ui.user2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.BaseDialog;

import cn.jaldenex.R;

public class RecyclerViewBinder {

    public RecyclerViewBinder(final BaseDialog baseDialog, View rootView) {
        bindViews(baseDialog,rootView);
        bindClicks(baseDialog,rootView);
        bindExtras(baseDialog,rootView);
    }

    private void bindClicks(BaseDialog baseDialog, View rootView) {
    }
    private void bindViews(BaseDialog baseDialog, View rootView) {
        baseDialog.recyclerView = (RecyclerView) rootView.findViewById(R.id.dA);
    }

    private void bindExtras(BaseDialog baseDialog, View rootView) {
    }
}
