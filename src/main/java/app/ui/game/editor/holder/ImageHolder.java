/*
 * Displays a single picture row. bind hands the image address string in the row data to
 * ImageLoader, together with this view's context and the injected ImageView.
 */
package app.ui.game.editor.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.image.ImageLoader;
import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;

import ken.android.view.FindView;

public class ImageHolder extends BaseViewHolder2<EditorItemTypeBean<String>> {

    @FindView(R.id.bh)
    public ImageView image;

    public ImageHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<String> data, int position) {
        super.bind(data, position);
        // Unlike the goods picture, this request asks for no roundedDefault step.
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(data.t)
                .into(image)
                .start();
    }

}
