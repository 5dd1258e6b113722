/*
 * Shows one local video as a thumbnail tile whose selected state follows the bean's checked flag,
 * and links the bean back to the tile it is shown in.
 */
package case_.try_.else_.this_.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.settings.LocalVideoBean;
import cn.jaldenex.widget.icon.PictureLocalIcon;

import app.ui.base.BaseViewHolder2;
import app.image.ImageLoader;

import ken.android.view.FindView;

/**
 * 描述 本地视频ViewHolder
 */
public class LocalVideoHolder extends BaseViewHolder2<LocalVideoBean> {

    @FindView(R.id.km)
    public PictureLocalIcon iconView;

    public LocalVideoHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(LocalVideoBean bean, int position) {
        super.bind(bean, position);
        // Filling the icon with a colour first stops a recycled tile from showing the previous
        // video's picture while the new one loads, and the tag records which file the tile now
        // shows.
        iconView.setImageResource(R.color.j0);
        iconView.setTag(bean.filePath);

        // The load size is a third of the screen width, for example 360 on a 1080-pixel-wide
        // screen.
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(bean.filePath)
                .placeholderColor()
                .size(BoxApplication.instance.screenWidth / 3)
                .into(iconView)
                .start();

        iconView.setNumber(1);
        iconView.setSelected(bean.checked);
        // The bean keeps a reference to this tile, and once the tile is recycled for another row
        // that reference points at a view showing a different video.
        bean.mLocalIcon = iconView;
        bindClick(bean);
    }
}
