/*
 * Shows one custom-area card in the recommendation strip, with a center-cropped image and a title.
 * A tap wraps the HomeIndexAreaItem in a GameHelperItemBean and opens it through IntentNavigator.
 */
package cn.jaldenex.adapter.holder.game.home.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameHelperItemBean;
import cn.jaldenex.bean.home.HomeIndexAreaItem;
import cn.jaldenex.widget.recycler.BaseHolder;

import com.garnorio.views.icon.RoundedCornersIconView;

import ken.android.view.FindView;

import app.navigation.IntentNavigator;
import app.image.ImageLoader;

public class RecommendCustomLandscapeItemHolder extends BaseHolder<HomeIndexAreaItem> {

    @FindView(R.id.gp)
    public RoundedCornersIconView iconView;
    @FindView(R.id.VP)
    public TextView titleText;

    public RecommendCustomLandscapeItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(final HomeIndexAreaItem item, int position) {
        super.bind(item, position);
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(item.img)
                .into(iconView)
                .centerCrop()
                .start();
        // Visibility is set on every bind, so the title shows even if the view was hidden before.
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(item.title);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is converted when tapped, not during bind, so the conversion only runs
                // for cards that are opened.
                GameHelperItemBean itemBean = GameHelperItemBean.newInstance(item);
                IntentNavigator.openHelperItem(getContext(), itemBean);
            }
        });
    }
}
