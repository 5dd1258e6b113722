package app.speed.list;

import android.view.View;

import cn.jaldenex.R;

/**
 * Assigns sixteen views onto GameSpeedListFragment fields and wires two click handlers. The fields
 * stay null until this constructor runs.
 */
public class SpeedDetailViewBinder {

    public SpeedDetailViewBinder(GameSpeedListFragment fragment, View root) {
        bindViews(fragment, root);
        bindClicks(fragment, root);
        bindExtras(fragment, root);
    }

    private void bindViews(GameSpeedListFragment fragment, View root) {
        fragment.searchBar = root.findViewById(R.id.c0);
        fragment.timeView = root.findViewById(R.id.XM);
        fragment.timeContainer = root.findViewById(R.id.bk);
        fragment.actionButton = root.findViewById(R.id.ak);
        fragment.limitGroup = root.findViewById(R.id.vv);
        fragment.bottomLayout = root.findViewById(R.id.uv);
        fragment.iconImage = root.findViewById(R.id.dz);
        fragment.iconLayout = root.findViewById(R.id.fz);
        fragment.nameText = root.findViewById(R.id.gz);
        fragment.priceText = root.findViewById(R.id.ez);
        fragment.discountText = root.findViewById(R.id.Wj);
        fragment.tipContainer = root.findViewById(R.id.Cv);
        fragment.priceOldText = root.findViewById(R.id.II);
        fragment.priceNewText = root.findViewById(R.id.HI);
        fragment.descText = root.findViewById(R.id.C3);
        fragment.footerLayout = root.findViewById(R.id.B3);
    }

    private void bindClicks(GameSpeedListFragment fragment, View root) {
        // The view clicked here is not stored as a field. The second handler's view is the one
        // already bound as actionButton.
        root.findViewById(R.id.ck).setOnClickListener(new android.view.View.OnClickListener() { @Override public void onClick(View v) { fragment.onSpeedClick(); } });
        root.findViewById(R.id.ak).setOnClickListener(new android.view.View.OnClickListener() { @Override public void onClick(View v) { fragment.onActionClick(); } });
    }

    private void bindExtras(GameSpeedListFragment fragment, View root) {
    }
}
