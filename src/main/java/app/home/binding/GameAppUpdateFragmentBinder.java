/*
 * Wires a GameAppUpdateFragment to its inflated layout. It stores the view with id Zc as
 * footerView and routes clicks on the view with id Yc to onToggleAllClick, passing the clicked
 * view, which that method casts to TextView.
 */
package app.home.binding;

import android.view.View;

import cn.jaldenex.R;

public class GameAppUpdateFragmentBinder {

    public GameAppUpdateFragmentBinder(final GameAppUpdateFragment target, View source) {
        bindViews(target, source);
        bindClickListeners(target, source);
        bindExtras(target, source);
    }

    private void bindViews(GameAppUpdateFragment target, View source) {
        target.footerView = source.findViewById(R.id.Zc);
    }

    private void bindClickListeners(final GameAppUpdateFragment target, View source) {
        source.findViewById(R.id.Yc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onToggleAllClick(view);
            }
        });
    }

    private void bindExtras(GameAppUpdateFragment target, View source) {
    }
}
