/*
 * Click handler for one region row in SpeedChoiceDialog.
 */
package app.main.dialog.RegionListDialog;

import android.view.View;

import cn.jaldenex.bean.game.RegionInfo;

/**
 * 线路条目点击：记录所选线路并确认选择。
 */
public final class RegionClickListener implements View.OnClickListener {

    public final SpeedChoiceDialog dialog;
    public final RegionInfo region;

    public RegionClickListener(RegionInfo region, SpeedChoiceDialog dialog) {
        this.region = region;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The region must be stored before confirming, because confirmSelection only shows a toast
        // and stays open while no region is selected.
        SpeedChoiceDialog.setSelectedRegion(dialog, region);
        SpeedChoiceDialog.callConfirmSelection(dialog);
    }
}
