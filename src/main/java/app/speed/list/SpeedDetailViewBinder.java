package app.speed.list;

import android.view.View;

import cn.jaldenex.R;

/**
 * Assigns sixteen views onto GameSpeedListFragment fields and wires the hint's two click
 * handlers. The fields stay null until this constructor runs.
 */
public class SpeedDetailViewBinder {

    public SpeedDetailViewBinder(GameSpeedListFragment fragment, View root) {
        bindViews(fragment, root);
        bindClicks(fragment, root);
        bindExtras(fragment, root);
    }

    private void bindViews(GameSpeedListFragment fragment, View root) {
        fragment.searchLayout = root.findViewById(R.id.c0);
        fragment.speedTimeView = root.findViewById(R.id.XM);
        fragment.hintView = root.findViewById(R.id.bk);
        fragment.tvHint = root.findViewById(R.id.ak);
        fragment.popupGroup = root.findViewById(R.id.vv);
        fragment.popupContainer = root.findViewById(R.id.uv);
        fragment.popupClose = root.findViewById(R.id.dz);
        fragment.popupIcon = root.findViewById(R.id.fz);
        fragment.tvPopupTitle = root.findViewById(R.id.gz);
        fragment.tvPopupDesc = root.findViewById(R.id.ez);
        fragment.tvPermissionTip = root.findViewById(R.id.Wj);
        fragment.tipLayout = root.findViewById(R.id.Cv);
        fragment.tvTipTitle = root.findViewById(R.id.II);
        fragment.tvTipContent = root.findViewById(R.id.HI);
        fragment.tvTipAction = root.findViewById(R.id.C3);
        fragment.tipMask = root.findViewById(R.id.B3);
    }

    private void bindClicks(GameSpeedListFragment fragment, View root) {
        // The view clicked here is not stored as a field. The second handler's view is the one
        // already bound as tvHint.
        root.findViewById(R.id.ck).setOnClickListener(new android.view.View.OnClickListener() { @Override public void onClick(View v) { fragment.onHintCloseClick(); } });
        root.findViewById(R.id.ak).setOnClickListener(new android.view.View.OnClickListener() { @Override public void onClick(View v) { fragment.onHintActionClick(); } });
    }

    private void bindExtras(GameSpeedListFragment fragment, View root) {
    }
}
