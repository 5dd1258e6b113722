/*
 * Shows a video card with a cover, a circular game icon, the game name and a count. Its shape is
 * chosen in two steps. The constructor picks a default ratio from the row type, and bind replaces
 * it when the bean carries real dimensions. Row clicks report a statistic and are then forwarded
 * to the base holder's click listener.
 */
package cn.jaldenex.adapter.holder.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.user.UserVideoItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import com.garnorio.views.icon.RatioImageView;

import ken.android.view.FindView;

import app.core.util.ImageLoader;
import app.core.stat.click.ClickStatReporter;

public class HomeVideoItemHolder extends BaseHolder<UserVideoItemBean> {

    @FindView(R.id.ok)
    public RatioImageView cover;
    @FindView(R.id.pk)
    public ImageView gameIcon;
    @FindView(R.id.qk)
    public TextView gameNameView;
    @FindView(R.id.rk)
    public TextView praiseView;


    public HomeVideoItemHolder(View itemView, RecyclerView.Adapter adapter, int type) {
        super(itemView, adapter);
        // Type 1 gets a landscape ratio of 161:91, and any other type gets a portrait ratio of
        // 161:287.
        if (1 == type) {
            cover.setRatio(161, 91);
        } else {
            cover.setRatio(161, 287);
        }
    }

    @Override
    public void bind(final UserVideoItemBean bean, final int position) {
        super.bind(bean, position);

        // Only when both sides are positive does the cover take the video's own proportions, e.g.
        // 720 by 1280. Otherwise the cover keeps whatever ratio it currently has.
        if(bean.getWidth() > 0 && bean.getHeight() > 0){
            cover.setRatio(bean.getWidth(),bean.getHeight());
        }

        new ImageLoader.ImageLoaderBuilder()
                .with(getContext())
                .load(bean.bgPictureUrl)
                .into(cover)
                .start();
        new ImageLoader.ImageLoaderBuilder()
                .with(getContext())
                .load(bean.gameIcon)
                .into(gameIcon)
                .circle()
                .start();
        gameNameView.setText(bean.gameName);

        // praiseCount is overwritten with clicks on every bind, so the label always shows the
        // click count.
        bean.praiseCount = bean.clicks;
        praiseView.setText(String.valueOf(bean.praiseCount));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickStatReporter.report(imageUrl, title);
                // The click forwards the inherited item field, not the bean captured by this bind.
                clickListener.onItemClick(itemView,position,item);
            }
        });
    }
}
