/*
 * Renders one video category as a circular game icon with its name. Tapping it logs a click
 * statistic and then opens that category's video page.
 */
package cn.jaldenex.adapter.holder.video;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;
import cn.jaldenex.widget.icon.HomeVideoCategoryIcon;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import app.core.util.ImageLoader;
import app.core.util.navigation.VideoNavigator;
import app.core.stat.click.ClickStatReporter;

public class HomeVideoHeaderItemHolder extends BaseHolder<VideoCategoryInfoBean> {

    @FindView(R.id.kk)
    public HomeVideoCategoryIcon icon;
    @FindView(R.id.lk)
    public TextView nameView;

    public HomeVideoHeaderItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final VideoCategoryInfoBean bean, final int position) {
        super.bind(bean, position);
        // A day-selection category hides the overlay and gets an empty name, so only its image
        // shows. Every other category shows both the overlay and gameName.
        icon.setOverlayVisible(!bean.isDaySelection());
        new ImageLoader.ImageLoaderBuilder().with(getContext()).load(bean.gameIcon).into(icon).circle().start();
        nameView.setText(bean.isDaySelection() ? "" : bean.gameName);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The statistic is reported before navigation. It uses the inherited imageUrl and
                // title fields, not values from the bean.
                ClickStatReporter.report(imageUrl, title);
                VideoNavigator.open(getContext(), bean);
            }
        });
    }
}
