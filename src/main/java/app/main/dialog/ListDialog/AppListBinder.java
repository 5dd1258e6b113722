/*
 * Wires an AppListPopup to its inflated view by hand, using the same ids its annotations name. z6
 * becomes contentLayout and a click on y6 calls onCancelClick, all inside the constructor.
 */
package app.main.dialog.ListDialog;

import android.view.View;
import android.view.ViewGroup;

import cn.jaldenex.R;

public class AppListBinder {

    public AppListBinder(AppListPopup view, View source) {
        bindContentLayout(view, source);
        bindCloseButton(view, source);
        bindExtras(view, source);
    }

    private void bindContentLayout(AppListPopup view, View source) {
        view.contentLayout = (ViewGroup) source.findViewById(R.id.z6);
    }

    private void bindCloseButton(AppListPopup view, View source) {
        source.findViewById(R.id.y6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.onCancelClick();
            }
        });
    }

    private void bindExtras(AppListPopup dlg, View source) {
    }
}
