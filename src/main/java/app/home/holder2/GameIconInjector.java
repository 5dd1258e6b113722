/*
 * Finds the icon layout and the name text view in a row view by id and stores them on a
 * GameInfoHolder2's fields; the listener and data steps are empty, so only these lookups run.
 */
package app.home.holder2;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameIconLayout;

public class GameIconInjector {

    public GameIconInjector(GameInfoHolder2 holder, View view) {
        bindViews(holder, view);
        bindListeners(holder, view);
        bindData(holder, view);
    }

    private void bindViews(GameInfoHolder2 holder, View view) {
        holder.iconLayout = view.findViewById(R.id.Bh);
        holder.nameView = view.findViewById(R.id.Ch);
    }

    private void bindListeners(GameInfoHolder2 holder, View view) {
    }

    private void bindData(GameInfoHolder2 holder, View view) {
    }
}
