/*
 * Wires a GameVersionHolder to its item view by hand. The constructor first looks up four child
 * views into the holder's public fields, then attaches a click listener that forwards to
 * holder.onDetailClick. The extras step runs last and does nothing.
 */
package app.game.detail.holder;

import android.view.View;

import cn.jaldenex.R;

public class ArticleBinder {
    public ArticleBinder(GameVersionHolder holder, View view){
        bindViews(holder, view);
        bindListeners(holder, view);
        bindExtras(holder, view);
    }

    private void bindViews(final GameVersionHolder holder, View view){
        holder.versionTagText = view.findViewById(R.id.Pf);
        holder.versionInfoText = view.findViewById(R.id.Of);
        holder.updateLogText = view.findViewById(R.id.Mf);
        holder.updateLogView = view.findViewById(R.id.Nf);
    }

    private void bindListeners(final GameVersionHolder holder, View view){
        // The click target is the same child (R.id.Of) stored as versionInfoText, so tapping the
        // version info text calls onDetailClick with that view.
        view.findViewById(R.id.Of).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.onDetailClick(view);
            }
        });
    }

    private void bindExtras(final GameVersionHolder holder, View view){
        
    }

}
