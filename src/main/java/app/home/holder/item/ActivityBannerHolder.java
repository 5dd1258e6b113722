/*
 * Shows one activity entry in a list. bind loads the item's banner image into the rounded image
 * view and makes the whole row open the helper page built from that item when tapped.
 */
package app.home.holder.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.image.ImageLoader.ImageRequestBuilder2;
import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.activity.ActivityBean;
import cn.jaldenex.bean.game.speed.GameHelperItemBean;

import com.garnorio.views.icon.RoundedCornersIconView;

import ken.android.view.FindView;

/**
 * <p>
 * 活动ViewHolder
 */
public class ActivityBannerHolder extends BaseViewHolder2<ActivityBean> {

    /**
     * Filled from the row view with this id; ActivityBannerInjector assigns the same field through
     * findViewById.
     */
    @FindView(R.id.Mq)
    public RoundedCornersIconView banner;

    public ActivityBannerHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(ActivityBean activityBean, int position) {
        super.bind(activityBean, position);
        
        // 加载banner图片
        new ImageRequestBuilder2()
                .context(getContext())
                .load(activityBean.banner)
                .into(banner)
                .placeholderColor()
                .start();

        // 设置点击事件
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 构建GameHelperItemBean用于跳转
                GameHelperItemBean gameHelperItemBean = GameHelperItemBean.newInstance(activityBean);
                // Each bind sets a new listener on the row, which replaces the previous one, so a
                // tap opens the helper page for the item bound last.
                IntentNavigator.openHelperItem(getContext(), gameHelperItemBean);
            }
        });
    }
}
