/*
 * Shows one local photo as a cropped thumbnail and shows whether it is in the current selection.
 * Each bind resets the icon and starts an asynchronous load of the file. It then asks the
 * LocalPictureView listener for the photo's index in its selection, and a hit marks the icon
 * selected and numbered. Clicks pass the position, the bean and the icon to the same listener, so
 * setListener must be called before bind.
 */
package cn.jaldenex.adapter.holder.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.settings.LocalPhotoBean;
import cn.jaldenex.widget.icon.PictureLocalIcon;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import app.core.util.ImageLoader;
import app.core.picture.local.LocalPictureView;

public class LocalPhotoItemHolder extends BaseHolder<LocalPhotoBean> {

    @FindView(R.id.Ek)
    public PictureLocalIcon icon;

    public LocalPictureView listener;

    public LocalPhotoItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

    }

    @Override
    public void bind(final LocalPhotoBean bean, final int position) {
        super.bind(bean, position);
        // Sets a placeholder resource first, so a recycled row does not keep the previous photo's
        // image while the new load is pending.
        icon.setImageResource(R.color.S);
        icon.setTag(bean.filePath);
        // Requests a size of one third of the screen width and crops to fill it. For example, a
        // 1080-pixel-wide screen gives 360.
        new ImageLoader.ImageLoaderBuilder()
                .with(getContext())
                .load(bean.filePath)
                .crop()
                .override(BoxApplication.displayInfo.screenWidth / 3)
                .into(icon)
                .start();
        // A negative index means the path is not selected. A found bean is passed to select again
        // on every bind, and index 0 is displayed as number 1.
        int index = listener.findIndex(bean.filePath);
        if (index >= 0) {
            listener.select(bean);
            icon.setNumber(index + 1);
        }
        icon.setSelected(index >= 0);
        icon.setTag(bean.filePath);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, bean, icon);
            }
        });
    }

    public LocalPhotoItemHolder setListener(LocalPictureView listener) {
        this.listener = listener;
        return this;
    }
}
