/*
 * Shows one activity banner in the recommendation strip. A tap wraps the ActivityBean in a
 * GameHelperItemBean and opens it through IntentNavigator.
 */
package cn.jaldenex.adapter.holder.game.home.recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.activity.ActivityBean;
import cn.jaldenex.bean.game.speed.GameHelperItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import com.garnorio.views.icon.RoundedCornersIconView;

import ken.android.view.FindView;

import app.navigation.IntentNavigator;
import app.image.ImageLoader;

public class RecommendActivitySelectionItemHolder extends BaseHolder<ActivityBean> {

    @FindView(R.id.gp)
    public RoundedCornersIconView iconView;

    public RecommendActivitySelectionItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final ActivityBean activityBean, int position) {
        super.bind(activityBean, position);
        // Uses ImageRequestBuilder2 from app.image; the banner is center-cropped to fill the
        // rounded icon view.
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(activityBean.banner)
                .into(iconView)
                .centerCrop()
                .start();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameHelperItemBean helperItemBean = GameHelperItemBean.newInstance(activityBean);
                IntentNavigator.openHelperItem(getContext(), helperItemBean);
            }
        });
    }
}
