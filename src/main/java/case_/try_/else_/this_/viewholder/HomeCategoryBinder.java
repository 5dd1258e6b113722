/*
 * Fills a HomeVideoCategoryHolder's icon and name fields from two child views of the item view,
 * once, in the constructor. The listener and extras steps that follow have empty bodies and add
 * nothing.
 */
package case_.try_.else_.this_.viewholder;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.icon.HomeVideoCategoryIcon;

public class HomeCategoryBinder {

    public HomeCategoryBinder(HomeVideoCategoryHolder viewHolder, View itemView) {
        bindCategoryViews(viewHolder, itemView);
        bindListeners(viewHolder, itemView);
        bindExtras(viewHolder, itemView);
    }

    private void bindCategoryViews(HomeVideoCategoryHolder viewHolder, View itemView) {
        // The cast requires the view with this id to be a HomeVideoCategoryIcon. Any other type
        // throws ClassCastException while the holder is being built.
        viewHolder.iconView = (HomeVideoCategoryIcon) itemView.findViewById(R.id.Ql);
        viewHolder.nameView = (TextView) itemView.findViewById(R.id.Rl);
    }

    private void bindListeners(HomeVideoCategoryHolder viewHolder, View itemView) {
    }

    private void bindExtras(HomeVideoCategoryHolder viewHolder, View itemView) {
    }

}
