/*
 * Shows up to five video recommendations in fixed cover slots. Each filled slot gets a background
 * image and its item. A tap on it either opens a video category, or records the video in the user
 * cache and plays it. Unused slots are hidden but keep their space.
 */
package app.home.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import case_.try_.finally_.throws_.cache.UserVideoCache;
import app.navigation.VideoNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.home.HomeItemBean;
import cn.jaldenex.bean.home.HomeVideoItemBean;
import cn.jaldenex.widget.home.HomeVideoRecommendItemCover;

import java.util.List;

import ken.android.view.FindView;

public class HomeVideoHolder extends TitledHolder<HomeItemBean> {

    @FindView(array = {R.id.Yl, R.id.Zl, R.id.am, R.id.bm, R.id.cm})
    public HomeVideoRecommendItemCover[] coverViews;

    public HomeVideoHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(HomeItemBean data, int position) {
        super.bind(data, position);
        final List<HomeVideoItemBean> list = data.videoDto.appCustomPlateItemDtoList;
        // For example, three videos fill slots 0 to 2 and leave slots 3 and 4 to the hiding loop.
        // Eight videos fill all five slots, and the extra three are not shown.
        final int length = Math.min(list.size(), coverViews.length);
        setTitleBean(data.videoDto.customPlate);
        int i = 0;
        for (; i < length; i++) {
            final HomeVideoItemBean videoItem = list.get(i);
            HomeVideoRecommendItemCover cover = coverViews[i];
            // start is called last, after the target and the placeholder option are set.
            new ImageLoader.ImageRequestBuilder2()
                    .context(getContext())
                    .load(videoItem.customPlateItem.bgPictureUrl)
                    .into(cover)
                    .placeholderColor()
                    .start();
            cover.setItem(videoItem);
            cover.setVisibility(View.VISIBLE);
            cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackTitleClick();
                    // Category items return early, so they are neither cached nor played.
                    if (videoItem.customPlateItem.isCategory()) {
                        VideoNavigator.openCategoryVideo(getContext(), videoItem.getVideoCategoryInfoBean());
                        return;
                    }
                    // The video is added to the cache before playback starts.
                    UserVideoCache.getInstance().addVideo(videoItem.getAppVideo());
                    VideoNavigator.playVideoUrl(getContext(), videoItem.appVideo.videoUrl, videoItem.appVideo.id);
                }
            });
        }
        for (; i < coverViews.length; i++) {
            ImageView cover = coverViews[i];
            // INVISIBLE, unlike GONE in the editor row, keeps each slot's space so the row does
            // not shift. A later bind makes a filled slot clickable again, because
            // setOnClickListener sets clickable.
            cover.setVisibility(View.INVISIBLE);
            cover.setClickable(false);
        }
    }
}
