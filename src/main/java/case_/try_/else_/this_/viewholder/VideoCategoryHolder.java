/*
 * Shows a video game category as a rounded icon and a name, then passes the category bean to the
 * base class's bindClick.
 */
package case_.try_.else_.this_.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;

import app.ui.base.BaseViewHolder2;
import app.image.ImageLoader;

import ken.android.view.FindView;

/**
 * 描述 视频游戏分类ViewHolder
 */
public class VideoCategoryHolder extends BaseViewHolder2<BaseBean> {

    @FindView(R.id.gp)
    public ImageView gameIcon;
    @FindView(R.id.hp)
    public TextView gameName;

    public VideoCategoryHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(BaseBean bean, int position) {
        super.bind(bean, position);
        // The parameter is declared as BaseBean, but any bean other than a VideoCategoryInfoBean
        // throws ClassCastException here.
        VideoCategoryInfoBean categoryInfoBean = (VideoCategoryInfoBean) bean;
        // 图标
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(categoryInfoBean.gameIcon)
                .into(gameIcon)
                .roundedDefault()
                .start();
        // 标题
        gameName.setText(categoryInfoBean.gameName);

        bindClick(categoryInfoBean);
    }
}
