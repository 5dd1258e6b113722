/*
 * Fills a GameHelperHolder's root layout and RecyclerView fields with views found by id in the
 * item view. The constructor runs view lookup, listener setup and data setup in that order, so
 * both fields are set once construction returns.
 */
package app.game.detail.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;

public class GameHelperHolderBinder {

    public GameHelperHolderBinder(GameHelperHolder holder, View itemView) {
        findViews(holder, itemView);
        setListeners(holder, itemView);
        initData(holder, itemView);
    }

    private void findViews(GameHelperHolder holder, View itemView) {
        holder.rootLayout = (LinearLayout) itemView.findViewById(R.id.Yu);
        holder.recyclerView = (RecyclerView) itemView.findViewById(R.id.dA);
    }

    private void setListeners(GameHelperHolder holder, View itemView) {
    }

    private void initData(GameHelperHolder holder, View itemView) {
    }
}
