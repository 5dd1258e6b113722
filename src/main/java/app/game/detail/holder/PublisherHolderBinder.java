/*
 * Attaches a click listener to one child of the item view that forwards each tap to the
 * PublisherHolder's onMoreClick; no holder fields are assigned here.
 */
package app.game.detail.holder;

import android.view.View;

import cn.jaldenex.R;

public class PublisherHolderBinder {

    public PublisherHolderBinder(PublisherHolder holder, View itemView) {
        findViews(holder, itemView);
        setListeners(holder, itemView);
        initData(holder, itemView);
    }

    private void findViews(PublisherHolder holder, View itemView) {
    }

    private void setListeners(final PublisherHolder holder, View itemView) {
        // The lookup result is used directly, so the item layout must contain this id or the call
        // throws NullPointerException.
        itemView.findViewById(R.id.Ef).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onMoreClick();
            }
        });
    }

    private void initData(PublisherHolder holder, View itemView) {
    }
}
