/*
 * Sets a GameInfoAndTagHolder's icon and name fields by ID and routes clicks on one child view to
 * the holder's onSelectClick; the third binding step is empty.
 */
package app.ui.holder;

import android.view.View;

import cn.jaldenex.R;

public class ItemViewBinder {

    public ItemViewBinder(final GameInfoAndTagHolder holder, View view) {
        bindViews(holder, view);
        bindListeners(holder, view);
        bindOtherViews(holder, view);
    }

    private void bindViews(final GameInfoAndTagHolder holder, View view) {
        holder.iconView = view.findViewById(R.id.Zd);
        holder.nameView = view.findViewById(R.id.ae);
    }

    /**
     * The listener captures the final holder, so clicks always reach the holder given to the
     * constructor.
     */
    private void bindListeners(final GameInfoAndTagHolder holder, View view) {
        // Only this child view, not the root, forwards its clicks to onSelectClick with the clicked
        // view.
        view.findViewById(R.id.Yd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onSelectClick(v);
            }
        });
    }

    private void bindOtherViews(final GameInfoAndTagHolder holder, View view) {
    }
}
