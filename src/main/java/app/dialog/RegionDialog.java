/*
 * Full-screen, bottom-gravity picker that lays out one grid cell per RegionInfo. Each cell shows
 * the region name, a badge chosen from the recommend, VIP and free flags, and a check mark for the
 * region saved for the current game. Tapping a name closes the dialog and reports that region to
 * the RegionListener. Footer texts differ for VIP and non-VIP users, and the non-VIP text carries
 * a tappable link. setRegions, setGameSpeedBean and setListener must be called before the dialog
 * is shown, because bindViews reads their fields.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.main.listener.game.RegionListener;
import app.common.listener.face.ItemCallbackListener;
import app.navigation.WebPageNavigator;
import app.pay.huawei.UserManager;
import app.prefs.CommonPreferences;
import app.span.link.AgreementSpan;
import app.span.link.ColorLinkSpan;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.RegionInfo;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;

import com.garnorio.widget.custom.CustomGridLayout;

import text.span.SpanLinkMovement;
import app.util.ViewUtils;

import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class RegionDialog extends BaseDialog {
    public RegionListener listener;
    public List<RegionInfo> regions = null;
    public GameSpeedCCBean gameSpeedBean;

    @FindView(R.id.k6)
    public CustomGridLayout regionGrid;

    @FindView(R.id.XI)
    public TextView leftTabView;

    @FindView(R.id.YI)
    public TextView rightTabView;

    public RegionDialog(Context context) {
        super(context);
        // Gravity is set once here. bindViews later sizes the window to match its parent in both
        // dimensions.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void bindViews(View rootView) {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Without a region list the dialog closes itself at once and builds nothing.
        if (regions == null) {
            dismiss();
            return;
        }
        // One cell is inflated per region, in list order, and appended to the grid.
        for (final RegionInfo info : regions) {
            FrameLayout mItemView = (FrameLayout) ViewUtils.inflateView(context, R.layout.K0);
            TextView tvName = mItemView.findViewById(R.id.dK);
            ImageView ivVipIcon = mItemView.findViewById(R.id.jt);
            ImageView selectIcon = mItemView.findViewById(R.id.Vs);
            tvName.setText(info.belongRegion);
            // The tap dismisses first, then notifies the listener if one is set.
            tvName.setOnClickListener(view -> {
                dismiss();
                if (listener != null) {
                    listener.onRegionSelected(info);
                }
            });
            // Recommend wins over VIP, so a region with both flags gets l8. A free-only region
            // gets Y7 and is visible, while a region with no flag hides the badge.
            ivVipIcon.setImageResource(info.isRecommendFlag() ? R.drawable.l8 : info.isVipFlag() ? R.drawable.s8 : R.drawable.Y7);
            ivVipIcon.setVisibility(info.isRecommendFlag() || info.isFreeFlag() || info.isVipFlag() ? View.VISIBLE : View.GONE);
            if (gameSpeedBean != null) {
                // The saved region is read again from preferences for every cell.
                RegionInfo savedRegion = CommonPreferences.getInstance().getSelectedRegion(gameSpeedBean.getGameId());
                // With nothing saved the id falls back to 0, so any region whose mappingId is 0 is
                // then marked. Without a gameSpeedBean the check mark keeps its layout visibility.
                int mappingId = savedRegion == null ? 0 : savedRegion.mappingId;
                selectIcon.setVisibility(info.mappingId == mappingId ? View.VISIBLE : View.GONE);
            }
            regionGrid.addView(mItemView);
        }
        String freeTipText = getString(R.string.Po);
        CharSequence vipTipText = getString(R.string.Qo);
        // Non-VIP users get a different free tip and a link span that opens the free speed popup.
        if (!UserManager.getInstance().isVipNow()) {
            freeTipText = getString(R.string.Ro);
            vipTipText = AgreementSpan.createLinkBasic(getString(R.string.So), getString(R.string.To),
                    new ItemCallbackListener() {
                        @Override
                        public void onItemCallback(ColorLinkSpan span) {
                            WebPageNavigator.openFreeSpeedPopup(RegionDialog.this.context);
                        }
                    });
        }
        leftTabView.setText(freeTipText);
        rightTabView.setText(vipTipText);
        // The movement method is what lets taps reach the link span in rightTabView.
        rightTabView.setMovementMethod(SpanLinkMovement.getInstance());
    }

    @ViewClick(2131296665)
    public void onCancelClick() {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.J0;
    }

    /**
     * Setters return this so they can be chained before show.
     */
    public RegionDialog setRegions(List<RegionInfo> regions) {
        this.regions = regions;
        return this;
    }

    public RegionDialog setGameSpeedBean(GameSpeedCCBean gameSpeedBean) {
        this.gameSpeedBean = gameSpeedBean;
        return this;
    }

    public RegionDialog setListener(RegionListener listener) {
        this.listener = listener;
        return this;
    }
}
