/*
 * Fills an EditorUserHolder's avatar, nickname and sequence view fields with views found by id in
 * the item view, and forwards taps on one more child view to the holder's onUserClick. The
 * constructor runs lookup, listener setup and data setup in that order.
 */
package app.ui.game.editor.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldenex.R;

public class EditorUserHolderBinder {

    public EditorUserHolderBinder(EditorUserHolder holder, View itemView) {
        findViews(holder, itemView);
        setListeners(holder, itemView);
        initData(holder, itemView);
    }

    private void findViews(EditorUserHolder holder, View itemView) {
        holder.avatarView = (ImageView) itemView.findViewById(R.id.Pg);
        holder.nicknameView = (TextView) itemView.findViewById(R.id.Ng);
        holder.sequenceView = (TextView) itemView.findViewById(R.id.Mg);
    }

    private void setListeners(final EditorUserHolder holder, View itemView) {
        // The clicked view is found here but not stored on the holder; the lookup result is used
        // directly, so the layout must contain this id.
        itemView.findViewById(R.id.Og).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onUserClick();
            }
        });
    }

    private void initData(EditorUserHolder holder, View itemView) {
    }
}
