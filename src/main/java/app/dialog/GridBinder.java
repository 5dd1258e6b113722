/*
 * Wires a RegionDialog to its content view. It stores the region grid and the left and right tab
 * views in the dialog's fields, and forwards clicks on a cancel view to onCancelClick.
 */
package app.dialog;

import android.view.View;

import cn.jaldenex.R;

/**
 * 说明：对话框视图绑定
 */
public class GridBinder {

    /**
     * Each looked-up id must exist in contentView, or the click-listener call throws.
     */
    public GridBinder(RegionDialog dialog, View contentView) {
        bindViews(dialog, contentView);
        bindClicks(dialog, contentView);
        bindEmpty(dialog, contentView);
    }

    private void bindViews(RegionDialog dialog, View contentView) {
        dialog.regionGrid = contentView.findViewById(R.id.k6);
        dialog.leftTabView = contentView.findViewById(R.id.XI);
        dialog.rightTabView = contentView.findViewById(R.id.YI);
    }

    private void bindClicks(RegionDialog dialog, View contentView) {
        contentView.findViewById(R.id.j6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.onCancelClick();
            }
        });
    }

    private void bindEmpty(RegionDialog dialog, View contentView) {
    }
}
