package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldenex.R;

/**
 * Sets GameTagHolder's icon and name views by the ids its FindView fields use. A cast throws on a
 * type mismatch.
 */
public class GameTagViewFinder {

    public GameTagViewFinder(GameTagHolder target, View view) {
        bindViews(target, view);
        initExtras(target, view);
        initCallbacks(target, view);
    }

    private void bindViews(GameTagHolder target, View view) {
        target.iconView = (ImageView) view.findViewById(R.id.kL);
        target.nameView = (TextView) view.findViewById(R.id.lL);
    }

    private void initExtras(GameTagHolder target, View view) {
    }

    private void initCallbacks(GameTagHolder target, View view) {
    }
}
