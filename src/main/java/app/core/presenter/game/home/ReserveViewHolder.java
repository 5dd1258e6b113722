/*
 * Wires one reserve item view to its fragment: the constructor runs an empty layout hook, binds a
 * click on the sh view that forwards to onReserveClick, then runs a second empty hook.
 */
package app.core.presenter.game.home;

import android.view.View;

import cn.jaldenex.R;

public class ReserveViewHolder {

    public ReserveViewHolder(final GameReserveFragment fragment, View itemView) {
        initLayoutA(fragment, itemView);

        bindReserveClick(fragment, itemView);

        initLayoutB(fragment, itemView);
    }

    private void bindReserveClick(final GameReserveFragment fragment, View itemView) {
        // itemView must contain an sh view, or the following call fails on null.
        View reserveView = itemView.findViewById(R.id.sh);
        reserveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onReserveClick();
            }
        });
    }

    private void initLayoutA(GameReserveFragment fragment, View itemView) {
    }

    private void initLayoutB(GameReserveFragment fragment, View itemView) {
    }
}
