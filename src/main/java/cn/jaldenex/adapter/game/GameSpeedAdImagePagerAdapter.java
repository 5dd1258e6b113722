/*
 * Feeds a ViewPager with banner pages built from GameSpeedItemRecommendBean items. With several
 * items it reports a near-endless count, so positions wrap around the list. Each page is inflated
 * on demand, its image loaded with rounded corners, its name and recommendation text set, and a
 * click wired to open the game detail page. destroyItem removes the page view again.
 */
package cn.jaldenex.adapter.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import base.ui.view.ViewInflater;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameSpeedItemRecommendBean;

import java.util.ArrayList;
import java.util.List;

import lib.core.util.ImageLoader;
import lib.core.util.router.ActionRouter;

public class GameSpeedAdImagePagerAdapter extends PagerAdapter {

    public List<GameSpeedItemRecommendBean> items = new ArrayList<>();

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // More than one item gives Integer.MAX_VALUE pages so swiping appears endless. A single
        // item gives exactly one page, and an empty list gives none.
        if (items.size() > 1) return Integer.MAX_VALUE;
        return items.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A list size is never negative, so every page is reported as POSITION_NONE and
        // notifyDataSetChanged rebuilds all pages.
        return items.size() >= 0 ? POSITION_NONE : POSITION_UNCHANGED;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Nullable
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // 判断如果没有数据直接返回null
        if (items.size() <= 0) return null;

        int index;
        if (items.size() == 2) {
            index = position % 3;
        } else {
            index = position % items.size();
        }

        // 获取当前itemView
        View itemView = ViewInflater.inflate(container.getContext(), R.layout.t4);

        try {
            // 获取ImageView的引用
            ImageView image = itemView.findViewById(R.id.Gi);
            // The raw pager position is stored here, not the wrapped list index.
            image.setTag(position);// 设置view标志

            // 重新获取position
            index = position % items.size();
            // 获取数据
            GameSpeedItemRecommendBean bean = items.get(index);

            container.addView(
                itemView,
                new ViewGroup.LayoutParams(
                    2,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            );
            // 加载图片
            new ImageLoader.Builder()
                    .setContext(ViewInflater.getContext(container.getContext()))
                    .setUrl(bean.item.banner)
                    .setImageView(image)// 需要显示的ImageView
                    .roundCorner()
                    .setCornerRadius(8 * 1f)
                    .load();

            // bean is captured per page, so each page opens the detail of its own game id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionRouter.startGameDetail(v.getContext(), String.valueOf(bean.item.gameId));
                }
            });

            TextView tvName = itemView.findViewById(R.id.Hi);
            tvName.setText(bean.gameInfo.name);

            TextView tvSpeed = itemView.findViewById(R.id.Fi);
            tvSpeed.setText(bean.gameInfo.devRecommend);
        } catch (Exception e) {
            // Any failure while binding is only printed, and the inflated view is still returned
            // to the pager.
            e.printStackTrace();
        }

        return itemView;
    }

    /**
     * Replaces the list reference without notifying. Callers must call notifyDataSetChanged for
     * the pager to pick up the new count and pages.
     */
    public void setItems(List<GameSpeedItemRecommendBean> items) {
        this.items = items;
    }
}
