/*
 * Pager adapter that shows recommended speed-up games as banner pages. With more than one item it
 * reports Integer.MAX_VALUE pages and maps each position back onto the list with a modulo, so the
 * pager can keep swiping; each page shows the banner image, the game name and its recommendation
 * text, and a tap opens the speed page for that game id.
 */
package app.ui.adapter2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.image.ImageLoader.ImageRequestBuilder2;
import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameSpeedItemRecommendBean;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewUtils;

public class GameSpeedBannerAdapter extends PagerAdapter {

    public List<GameSpeedItemRecommendBean> items = new ArrayList<>();

    @Override
    public int getCount() {
        // One item gives exactly one page, an empty list gives none, and two or more give an
        // effectively endless count.
        int count = 1;
        if (items.size() > 1) {
            count = Integer.MAX_VALUE;
        } else if (items.isEmpty()) {
            count = 0;
        }
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        if(items.size()>=0){//数量不会小于0，因此总是重新创建页面
            // POSITION_NONE makes the pager rebuild each page whenever notifyDataSetChanged is
            // called.
            return POSITION_NONE;
        }else{
            return POSITION_UNCHANGED;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (items.size() <= 0) {
            return null;
        }
        int t;
        if (items.size() == 2) {
            t = position % 3;
        } else {
            t = position % items.size();
        }
        View view = ViewUtils.inflateView(container.getContext(), R.layout.l5);
        try {
            ImageView bannerView = view.findViewById(R.id.kk);
            bannerView.setTag(position);
            // The position wraps onto the list; with three items, page 7 shows item 7 % 3 = 1, the
            // second one.
            final GameSpeedItemRecommendBean recommend = items.get(position % items.size());
            container.addView(view, new ViewGroup.LayoutParams(2, ViewGroup.LayoutParams.MATCH_PARENT));
            new ImageRequestBuilder2()
                    .context(ViewUtils.getContext(container.getContext()))
                    .load(recommend.item.banner)
                    .into(bannerView)
                    .roundedDefault()
                    .roundedCorners(8.0F)
                    .start();

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentNavigator.openGameSpeed(v.getContext(), String.valueOf(recommend.item.gameId));
                }
            });

            TextView gameNameView = view.findViewById(R.id.lk);
            gameNameView.setText(recommend.gameInfo.name);

            TextView recommendView = view.findViewById(R.id.jk);
            recommendView.setText(recommend.gameInfo.devRecommend);

        } catch (Exception e) {
            // Any failure while filling the page is printed, and the possibly incomplete page is
            // still returned.
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, which isViewFromObject matches
        // by identity.
        container.removeView((View) object);
    }

    public void setItems(List<GameSpeedItemRecommendBean> items) {
        // Only swaps the list reference; the pager shows the new items after notifyDataSetChanged
        // is called.
        this.items = items;
    }


}
