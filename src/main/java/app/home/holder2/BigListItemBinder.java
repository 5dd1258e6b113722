/*
 * Fills a BigListItemHolder's icon field by looking up its view in the item view, mirroring that
 * holder's @FindView field.
 */
package app.home.holder2;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.home.GameHomeImageBigListItemIcon;

public class BigListItemBinder {

    public BigListItemBinder(BigListItemHolder holder, View itemView) {
        findViews(holder, itemView);
        initData(holder, itemView);
        initListeners(holder, itemView);
    }

    private void findViews(BigListItemHolder holder, View itemView) {
        // The cast throws ClassCastException if the view under this id has another type.
        holder.iconView = (GameHomeImageBigListItemIcon) itemView.findViewById(R.id.Hh);
    }

    private void initData(BigListItemHolder holder, View itemView) {
    }

    private void initListeners(BigListItemHolder holder, View itemView) {
    }
}
