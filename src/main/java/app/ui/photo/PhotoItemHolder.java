/*
 * Binds a local photo cell: it resets the thumbnail to a color, loads the file into it at a third
 * of the screen width, and asks the LocalPhotoCallback for the photo's selection index to show its
 * order number. Taps go back to the callback with the position, the item and the thumbnail, so
 * setSelector must be called before bind.
 */
package app.ui.photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.settings.LocalPhotoBean;
import cn.jaldenex.widget.icon.PictureLocalIcon;

import app.image.ImageLoader;
import app.ui.base.BaseViewHolder2;
import app.ui.face.LocalPhotoCallback;

import ken.android.view.FindView;

public class PhotoItemHolder extends BaseViewHolder2<LocalPhotoBean> {

    @FindView(R.id.km)
    public PictureLocalIcon thumbnail;

    public LocalPhotoCallback selector;

    public PhotoItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final LocalPhotoBean item, final int position) {
        super.bind(item, position);
        thumbnail.setImageResource(R.color.j0);
        thumbnail.setTag(item.filePath);

        new ImageLoader.ImageRequestBuilder2().context(this.getContext()).load(item.filePath).placeholderColor()
                .size(BoxApplication.instance.screenWidth / 3).into(thumbnail).start();

        int pos = selector.getPhotoIndex(item.filePath);
        // A non-negative index marks a selected photo and is shown 1-based, so index 0 shows 1 and
        // index 2 shows 3; a negative index leaves the icon unselected.
        if (pos >= 0) {
            selector.onPhotoSelected(item);
            thumbnail.setNumber(pos + 1);
        }
        thumbnail.setSelected(pos >= 0);
        thumbnail.setTag(item.filePath);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selector.onPhotoIconUpdated(position, item, thumbnail);
            }
        });
    }

    public PhotoItemHolder setSelector(LocalPhotoCallback selector) {
        this.selector = selector;
        return this;
    }
}
