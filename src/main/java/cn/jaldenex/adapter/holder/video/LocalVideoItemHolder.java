/*
 * Shows a local video file as a thumbnail cropped to a third of the screen width. Its selected
 * state comes from the bean's checked flag. The holder also stores its icon on the bean, so code
 * holding the bean can reach the row's view.
 */
package cn.jaldenex.adapter.holder.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.settings.LocalVideoBean;
import cn.jaldenex.widget.icon.PictureLocalIcon;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import app.core.util.ImageLoader;

public class LocalVideoItemHolder extends BaseHolder<LocalVideoBean>{

    @FindView(R.id.Ek)
    public PictureLocalIcon icon;

    public LocalVideoItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(LocalVideoBean bean, int position) {
        super.bind(bean, position);
        icon.setImageResource(R.color.S);
        icon.setTag(bean.filePath);
        new ImageLoader.ImageLoaderBuilder()
                .with(getContext())
                .load(bean.filePath)
                .crop()
                .override(BoxApplication.displayInfo.screenWidth / 3)
                .into(icon)
                .start();
        // The number is fixed at 1 whatever the position. Only bean.checked decides the selected
        // state.
        icon.setNumber(1);
        icon.setSelected(bean.checked);
        // This reference is replaced each time the bean is bound, so it points at the icon that
        // bound it last.
        bean.mLocalIcon = icon;
        bindBean(bean);
    }
}
