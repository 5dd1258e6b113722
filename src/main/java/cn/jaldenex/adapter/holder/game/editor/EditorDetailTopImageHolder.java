/*
 * Binds a header image row whose payload is the image URL string, loaded into imageView with
 * app.image.ImageLoader's ImageRequestBuilder2 rather than the core.module.helper loader used by
 * other holders in this package. It installs no click handling.
 */
package cn.jaldenex.adapter.holder.game.editor;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import app.image.ImageLoader;

public class EditorDetailTopImageHolder extends BaseHolder<EditorItemTypeBean<String>> {

    @FindView(R.id.xf)
    public ImageView imageView;

    public EditorDetailTopImageHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<String> bean, int position) {
        super.bind(bean, position);

        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(bean.t)
                .into(imageView)
                .start();
    }
}
