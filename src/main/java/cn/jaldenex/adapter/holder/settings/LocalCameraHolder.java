/*
 * Binds a LocalPhotoBean to a list row. Tapping the row reports its position and bean to a
 * LocalPictureView callback, with no icon view attached.
 */
package cn.jaldenex.adapter.holder.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.bean.settings.LocalPhotoBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import app.core.picture.local.LocalPictureView;

public class LocalCameraHolder extends BaseHolder<LocalPhotoBean> {

    public LocalPictureView listener;

    public LocalCameraHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final LocalPhotoBean bean, final int position) {
        super.bind(bean, position);
        bindBean(bean);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view argument is null, unlike in the photo rows, because this row has no
                // numbered icon. The listener is read when the click happens, so setListener must
                // have run before then.
                listener.onItemClick(position, bean, null);
            }
        });
    }

    public LocalCameraHolder setListener(LocalPictureView listener) {
        this.listener = listener;
        return this;
    }
}
