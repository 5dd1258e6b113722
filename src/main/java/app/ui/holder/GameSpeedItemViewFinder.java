/*
 * Assigns the four view fields of a GameSpeedItemHolder and sends clicks on the icon view to the
 * holder's onSpeedClick. The views are looked up first, then the click listener is set, and
 * initExtras is an empty hook.
 */
package app.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameIconView;

public class GameSpeedItemViewFinder {

    public GameSpeedItemViewFinder(GameSpeedItemHolder target, View view) {
        bindViews(target, view);
        // Runs after bindViews. The listener only reaches the holder, and onSpeedClick reads the
        // item from the last bind.
        bindClickListeners(target, view);
        initExtras(target, view);
    }

    private void bindViews(GameSpeedItemHolder target, View view) {
        target.iconView = (GameIconView) view.findViewById(R.id.cj);
        target.nameView = (TextView) view.findViewById(R.id.hj);
        target.versionView = (TextView) view.findViewById(R.id.dj);
        target.speedButton = (Button) view.findViewById(R.id.bj);
    }

    private void bindClickListeners(GameSpeedItemHolder target, View view) {
        // This is the id that the holder's @ViewClick names, so a tap on the icon calls
        // onSpeedClick.
        view.findViewById(R.id.cj).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onSpeedClick();
                    }
                });
    }

    private void initExtras(GameSpeedItemHolder target, View view) {
    }
}
