/*
 * Fills a ConsumptionDetailHolder's three TextView fields from the given root view. The
 * constructor then runs a listener step and a data step, both with empty bodies, so no listeners
 * are attached here.
 */
package app.holder.gift;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class SummaryHeaderBinder {

    public SummaryHeaderBinder(ConsumptionDetailHolder holder, View rootView) {
        findViews(holder, rootView);
        setListeners(holder, rootView);
        initData(holder, rootView);
    }

    private void findViews(ConsumptionDetailHolder holder, View rootView) {
        // Each cast assumes the id resolves to a TextView in this layout. Any other view type
        // throws ClassCastException at this point.
        holder.typeNameText = (TextView) rootView.findViewById(R.id.Kc);
        holder.createTimeText = (TextView) rootView.findViewById(R.id.Jc);
        holder.scoreText = (TextView) rootView.findViewById(R.id.Lc);
    }

    private void setListeners(ConsumptionDetailHolder holder, View rootView) {
    }

    private void initData(ConsumptionDetailHolder holder, View rootView) {
    }
}
