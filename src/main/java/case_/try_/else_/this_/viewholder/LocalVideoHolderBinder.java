/*
 * Fills LocalVideoHolder.iconView from the given view under the id named by its @FindView. The
 * click and extra steps do nothing.
 */
package case_.try_.else_.this_.viewholder;

import android.view.View;

import cn.jaldenex.R;

public class LocalVideoHolderBinder {

    public LocalVideoHolderBinder(final LocalVideoHolder holder, View view) {
        bindViews(holder, view);
        bindClicks(holder, view);
        bindExtra(holder, view);
    }

    private void bindViews(final LocalVideoHolder holder, View view) {
        holder.iconView = (cn.jaldenex.widget.icon.PictureLocalIcon) view.findViewById(R.id.km);
    }

    private void bindExtra(final LocalVideoHolder holder, View view) {

    }

    private void bindClicks(final LocalVideoHolder holder, View view) {
    }
}
