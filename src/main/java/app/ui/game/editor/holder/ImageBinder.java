/*
 * Assigns ImageHolder's image view by id when injection is not used. The constructor calls view,
 * event and state binding in turn, and the last two are empty.
 */
package app.ui.game.editor.holder;

import android.view.View;
import android.widget.ImageView;

import cn.jaldenex.R;

public class ImageBinder {

    public ImageBinder(ImageHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindEvents(holder, itemView);
        bindState(holder, itemView);
    }

    private void bindViews(ImageHolder holder, View itemView) {
        holder.image = (ImageView) itemView.findViewById(R.id.bh);
    }

    private void bindEvents(ImageHolder holder, View itemView) {
    }

    private void bindState(ImageHolder holder, View itemView) {
    }

}
