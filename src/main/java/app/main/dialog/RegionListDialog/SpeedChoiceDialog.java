/*
 * A bottom sheet where the user picks a region and a speed mode for a game. setCcBean, setRegions
 * and setListener must run before bindViews. bindViews builds one row per region, shows each mode
 * button only if the item supports that mode, and preselects the region last stored for the game.
 * onContentReady then restores the mode saved for the package. A row tap or a mode button tap ends
 * in confirmSelection, which dismisses and hands the selected region to the listener.
 */
package app.main.dialog.RegionListDialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.main.listener.game.RegionListener;
import app.dialog.BaseDialog;
import app.prefs.CommonPreferences;
import app.prefs.SwitchSpeedPrefs;
import app.image.ImageLoader;


import cn.jaldenex.R;
import cn.jaldenex.bean.game.RegionInfo;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;

import com.garnorio.widget.custom.CustomGridLayout;

import java.util.List;

import app.util.ToastUtils;
import app.util.ViewUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpeedChoiceDialog extends BaseDialog {

    public ImageView ivGameIcon;
    public ImageView ivCancel;
    public TextView tvHotspotMode;
    public TextView tvWifiMode;
    public CustomGridLayout contentLayout;
    public GameSpeedCCBean ccBean;

    public SwitchSpeedItemBean switchItem;

    /**
     * Starts empty; setRegions may still store null, which bindViews treats as no rows.
     */
    public List<? extends RegionInfo> regions = java.util.Collections.emptyList();
    public RegionListener listener;
    /**
     * Set by a row tap or by preselection in bindViews.
     */
    public RegionInfo selectedRegion;
    /**
     * 1 selects the Wi-Fi button. The hotspot button passes 2, and any value other than 1 selects
     * hotspot.
     */
    public int mode;

    public SpeedChoiceDialog(@NotNull Context context) {
        super(context);
    }

    /**
     * These static bridges let RegionClickListener and the anonymous listeners reach members,
     * including the private updateMode and confirmSelection.
     */
    public static final void setSelectedRegion(SpeedChoiceDialog dialog, RegionInfo info) {
        dialog.selectedRegion = info;
    }

    public static final void callConfirmSelection(SpeedChoiceDialog dialog) {
        dialog.confirmSelection();
    }

    public static final void callUpdateMode(SpeedChoiceDialog dialog, int mode, boolean confirm) {
        dialog.updateMode(mode, confirm);
    }

    public static final RegionInfo getSelectedRegion(SpeedChoiceDialog dialog) {
        return dialog.selectedRegion;
    }

    /**
     * Always syncs the selected state of both buttons. With confirm set, it also stores the mode
     * under the item's package, when there is one, and then confirms the region.
     */
    private final void updateMode(int mode, boolean confirm) {
        this.mode = mode;
        if (1 == mode) {
            this.tvHotspotMode.setSelected(false);
            this.tvWifiMode.setSelected(true);
        } else {
            this.tvHotspotMode.setSelected(true);
            this.tvWifiMode.setSelected(false);
        }
        if (confirm) {
            SwitchSpeedItemBean switchItem = this.switchItem;
            String pkg;
            if (switchItem != null && (pkg = switchItem.getPackageName()) != null) {
                SwitchSpeedPrefs.INSTANCE.setSpeedMode(pkg, this.mode);
            }
            // With no region selected, the mode has still been saved before the toast appears.
            confirmSelection();
        }
    }

    /**
     * A null selection shows a toast and keeps the dialog open; otherwise the dialog dismisses
     * before the listener is notified.
     */
    private final void confirmSelection() {
        if (this.selectedRegion == null) {
            ToastUtils.getInstance().showShortImmediate("请选择加速线路");
            return;
        }
        dismiss();
        RegionListener listener = this.listener;
        if (listener != null) {
            listener.onRegionSelected(this.selectedRegion);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.u1;
    }

    @Override
    public void onContentReady() {
        Integer savedMode;
        int mode = 1;
        SwitchSpeedItemBean switchItem = this.switchItem;
        String pkg;
        if (switchItem == null || (pkg = switchItem.getPackageName()) == null) {
            savedMode = null;
        } else {
            savedMode = SwitchSpeedPrefs.INSTANCE.getSpeedMode(pkg);
        }
        if (savedMode == null || savedMode.intValue() != 0) {
            if (savedMode != null) {
                mode = savedMode;
            }
        } else if (this.switchItem != null && this.switchItem.hasWifiHotSpotSpeed()) {
            mode = 2;
        }
        this.mode = mode;
        // Passes false so restoring the mode neither saves it again nor confirms.
        updateMode(mode, false);
    }

    @NotNull
    public final SpeedChoiceDialog setRegions(@Nullable List<? extends RegionInfo> regions) {
        this.regions = regions;
        return this;
    }

    @Override
    public void bindViews(@Nullable View view) {
        setBottomFullWidth();
        this.ivGameIcon = (ImageView) findViewById(R.id.g6);
        this.ivCancel = (ImageView) findViewById(R.id.j6);
        this.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SpeedChoiceDialog.this.dismiss();
            }
        });
        this.tvHotspotMode = (TextView) findViewById(R.id.h8);
        this.tvHotspotMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ToastUtils.getInstance().showShortImmediate("手机热点加速");
                SpeedChoiceDialog.callUpdateMode(SpeedChoiceDialog.this, 2, true);
            }
        });
        this.tvWifiMode = (TextView) findViewById(R.id.i8);
        this.tvWifiMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ToastUtils.getInstance().showShortImmediate("wifi共享加速");
                SpeedChoiceDialog.callUpdateMode(SpeedChoiceDialog.this, 1, true);
            }
        });
        this.contentLayout = (CustomGridLayout) findViewById(R.id.k6);
        SwitchSpeedItemBean switchItem = this.switchItem;
        if (switchItem != null) {
            // Each mode button shows only if the item supports that mode. With a null switchItem
            // both keep their layout visibility.
            this.tvHotspotMode.setVisibility(switchItem.hasWifiHotSpotSpeed() ? View.VISIBLE : View.GONE);
            this.tvWifiMode.setVisibility(switchItem.hasWifiSpeed() ? View.VISIBLE : View.GONE);
        }
        List<? extends RegionInfo> regionList = this.regions;
        if (regionList != null) {
            for (RegionInfo regionInfo : regionList) {
                FrameLayout inflateView = (FrameLayout) ViewUtils.inflateView(this.context, R.layout.K0);
                TextView tvRegion = (TextView) inflateView.findViewById(R.id.dK);
                tvRegion.setText(regionInfo.belongRegion);
                ImageView ivTag = inflateView.findViewById(R.id.jt);
                ImageView mLastChoice = inflateView.findViewById(R.id.Vs);
                // Only the region text is clickable, not the whole row.
                tvRegion.setOnClickListener(new RegionClickListener(regionInfo, this));
                // Recommended wins over VIP, and a free-only region gets Y7. For example, a region
                // flagged both VIP and free gets s8. A region with none of the three flags hides
                // the tag.
                ivTag.setImageResource(regionInfo.isRecommendFlag() ? R.drawable.l8 : regionInfo.isVipFlag() ? R.drawable.s8 : R.drawable.Y7);
                ivTag.setVisibility((regionInfo.isRecommendFlag() || regionInfo.isFreeFlag() || regionInfo.isVipFlag()) ? View.VISIBLE : View.GONE);
                // Last-choice marking and the game icon load happen only when ccBean is set and at
                // least one row exists.
                if (this.ccBean != null) {
                    ImageLoader.loadRoundedDefault(this.ivGameIcon, this.ccBean != null ? this.ccBean.icon : null);
                    RegionInfo lastRegionByGameId = CommonPreferences.getInstance().getRegionByGameId(this.ccBean.getGameId());
                    // mapId stays 0 when no region is stored for the game.
                    int mapId = 0;
                    if (lastRegionByGameId != null) {
                        mapId = lastRegionByGameId.mappingId;
                    }
                    mLastChoice.setVisibility(View.GONE);
                    if (regionInfo.mappingId == mapId) {
                        mLastChoice.setVisibility(View.VISIBLE);
                        // If several rows match, the last one ends up selected. This preselection
                        // lets a mode button confirm without a row tap.
                        this.selectedRegion = regionInfo;
                    }
                }
                this.contentLayout.addView(inflateView);
            }
        }
    }

    @NotNull
    public final SpeedChoiceDialog setCcBean(@NotNull GameSpeedCCBean gameSpeedCCBean) {
        this.ccBean = gameSpeedCCBean;
        // switchItem follows ccBean, and it drives mode button visibility and the saved mode.
        this.switchItem = gameSpeedCCBean != null ? gameSpeedCCBean.mSwitchSpeedItemBean : null;
        return this;
    }

    @NotNull
    public final SpeedChoiceDialog setListener(@NotNull RegionListener listener) {
        this.listener = listener;
        return this;
    }
}
