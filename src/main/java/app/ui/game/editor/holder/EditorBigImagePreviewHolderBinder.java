/*
 * Assigns the big image view found by id in the item view to the EditorBigImagePreviewHolder's
 * field, with the constructor running lookup, listener setup and data setup in that order.
 */
package app.ui.game.editor.holder;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.recommend.GameEditorRecommendBigImage;

public class EditorBigImagePreviewHolderBinder {

    public EditorBigImagePreviewHolderBinder(EditorBigImagePreviewHolder holder, View itemView) {
        findViews(holder, itemView);
        setListeners(holder, itemView);
        initData(holder, itemView);
    }

    private void findViews(EditorBigImagePreviewHolder holder, View itemView) {
        holder.bigImageView = (GameEditorRecommendBigImage) itemView.findViewById(R.id.ug);
    }

    private void setListeners(EditorBigImagePreviewHolder holder, View itemView) {
    }

    private void initData(EditorBigImagePreviewHolder holder, View itemView) {
    }
}
