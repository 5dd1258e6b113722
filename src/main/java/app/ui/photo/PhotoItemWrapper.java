/*
 * Photo cell holder with no views of its own: it runs bindClick from the base and routes taps on
 * the whole item to the LocalPhotoCallback, passing a null icon.
 */
package app.ui.photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.ui.face.LocalPhotoCallback;

import cn.jaldenex.bean.settings.LocalPhotoBean;

public class PhotoItemWrapper extends BaseViewHolder2<LocalPhotoBean> {

    /**
     * Set through setHolder, which returns this for chaining; it must be set before a tap, since
     * the click listener dereferences it.
     */
    public LocalPhotoCallback callback;

    public PhotoItemWrapper(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final LocalPhotoBean item, final int position) {
        super.bind(item, position);
        bindClick(item);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onPhotoIconUpdated(position, item, null);
            }
        });
    }

    public PhotoItemWrapper setHolder(LocalPhotoCallback holder) {
        this.callback = holder;
        return this;
    }
}
