/*
 * Fills a home-feed block with up to five video covers from the block's item list, and sets the
 * block title. Item i always goes into cover i. Tapping a filled cover opens either a category or
 * a video, and covers with no item are hidden.
 */
package cn.jaldenex.adapter.holder.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.home.HomeItemBean;
import cn.jaldenex.bean.home.HomeVideoItemBean;
import cn.jaldenex.widget.home.HomeVideoRecommendItemCover;

import java.util.List;

import ken.android.view.FindView;

import support.core.util.ImageLoader;
import support.core.util.helper.VideoJumpHelper;
import support.core.util.manager.video.AppVideoPlayer;

public class HomeVideoRecommendHolder extends HomeItemHolder<HomeItemBean> {

    @FindView(array = {R.id.sk, R.id.tk, R.id.uk, R.id.vk, R.id.wk})
    public HomeVideoRecommendItemCover[] itemCovers;

    public HomeVideoRecommendHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final HomeItemBean data, int position) {
        super.bind(data, position);
        List<HomeVideoItemBean> itemList = data.videoDto.appCustomPlateItemDtoList;
        // Items beyond the cover count are dropped. For example, 7 items fill all 5 covers, while
        // 3 items fill covers 0 to 2 and leave covers 3 and 4 to the hiding loop below.
        int length = Math.min(itemList.size(), itemCovers.length);
        setTitleBean(data.videoDto.customPlate);
        for (int index = 0; index < length; index++) {
            final HomeVideoItemBean item = itemList.get(index);
            final HomeVideoRecommendItemCover cover = itemCovers[index];
            new ImageLoader.ImageLoaderBuilder()
                    .context(getContext())
                    .load(item.customPlateItem.bgPictureUrl)
                    .into(cover)
                    .crossFade()
                    .start();
            cover.setItem(item);
            // Made visible again because a recycled holder may have hidden this cover for a
            // shorter list.
            cover.setVisibility(View.VISIBLE);
            cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is reported first in both branches.
                    reportTitleClick();
                    if (item.customPlateItem.isCategory()) {
                        VideoJumpHelper.openCategory(getContext(), item.getVideoCategoryInfoBean());
                    } else {
                        // The player is handed the video before the video page opens.
                        AppVideoPlayer.getInstance().play(item.getAppVideo());
                        VideoJumpHelper.openVideo(getContext(), item.appVideo.videoUrl, item.appVideo.id);
                    }
                }
            });
        }
        // Hide the covers that have no item to show
        for (; length < itemCovers.length; length++) {
            // Reuses length as the counter, so hiding starts right after the last filled cover.
            // INVISIBLE keeps the slot's space so the layout does not shift. A later
            // setOnClickListener makes the cover clickable again.
            ImageView imageView = itemCovers[length];
            imageView.setVisibility(View.INVISIBLE);
            imageView.setClickable(false);
        }
    }
}
