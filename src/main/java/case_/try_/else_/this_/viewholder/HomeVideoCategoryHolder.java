/*
 * Shows one video category as an icon and a name. When the row is tapped it reports a stat event
 * and then opens that category's videos.
 */
package case_.try_.else_.this_.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;
import cn.jaldenex.widget.icon.HomeVideoCategoryIcon;

import app.ui.base.BaseViewHolder2;
import app.core.presenter.base.BaseDataPresenter;
import app.image.ImageLoader;
import app.navigation.VideoNavigator;

import ken.android.view.FindView;

/**
 * 描述 首页视频分类图标
 */
public class HomeVideoCategoryHolder extends BaseViewHolder2<VideoCategoryInfoBean> {

    @FindView(R.id.Ql)
    public HomeVideoCategoryIcon iconView;
    @FindView(R.id.Rl)
    public TextView nameView;

    public HomeVideoCategoryHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final VideoCategoryInfoBean bean, int position) {
        super.bind(bean, position);
        // A day-selection item turns tinting off and, further down, shows an empty name, while
        // every other item is tinted and named with gameName.
        iconView.setTintEnabled(!bean.isDaySelection());
        // 图标
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(bean.gameIcon)
                .into(iconView)
                .roundedDefault()
                .start();
        // 名称
        nameView.setText(bean.isDaySelection() ? "" : bean.gameName);
        // 点击事件
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseDataPresenter.reportEvent(titleText, actionText);
                // The handler captures the bean from this bind, and a later bind replaces the
                // whole handler, so a tap always opens the category currently shown.
                VideoNavigator.openCategoryVideo(getContext(), bean);
            }
        });
    }
}
