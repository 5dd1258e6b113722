/*
 * Fills VideoCategoryHolder's icon and name fields from the given view under the ids named by its
 * @FindView annotations, casting each to its view type. The click and extra steps do nothing.
 */
package case_.try_.else_.this_.viewholder;

import android.view.View;

import cn.jaldenex.R;

public class VideoCategoryHolderBinder {

    public VideoCategoryHolderBinder(final VideoCategoryHolder holder, View view) {
        bindViews(holder, view);
        bindClicks(holder, view);
        bindExtra(holder, view);
    }

    private void bindViews(final VideoCategoryHolder holder, View view) {
        holder.gameIcon = (android.widget.ImageView) view.findViewById(R.id.gp);
        holder.gameName = (android.widget.TextView) view.findViewById(R.id.hp);
    }

    private void bindExtra(final VideoCategoryHolder holder, View view) {

    }

    private void bindClicks(final VideoCategoryHolder holder, View view) {
    }
}
