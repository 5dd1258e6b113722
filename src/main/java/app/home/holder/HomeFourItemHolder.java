/*
 * Binds a four-slot navigation row. Each fixed recommendation fills one slot with its title,
 * image, red-point tag or label, and a click handler. Slots without an entry are hidden and made
 * unclickable. The first custom plate, if any, goes into a bottom view, and that view is removed
 * from the layout when there is none.
 */
package app.home.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.message.SchemeNavigator;
import app.ocr.target.ReadyTarget;
import app.tracking.events.HomeBannerEvents;
import app.tracking.events.TagTracker;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.CustomPlateItemBean;
import cn.jaldenex.bean.home.Home4ItemRecommendBean;
import cn.jaldenex.bean.home.HomeItemBean;
import cn.jaldenex.widget.text.home.Home4ItemBottomView;
import cn.jaldenex.widget.text.home.Home4ItemView;

import java.util.List;

import ken.android.view.FindView;

public class HomeFourItemHolder extends BaseViewHolder2<HomeItemBean> {

    @FindView(array = {R.id.Vk, R.id.Wk, R.id.Xk, R.id.Yk})
    public Home4ItemView[] itemViews;

    @FindView(R.id.Zk)
    public Home4ItemBottomView bottomView;

    public HomeFourItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(HomeItemBean bean, int position) {
        super.bind(bean, position);
        //获取可以使用的控价，若都可以使用
        int canUseSize = itemViews.length;
        List<Home4ItemRecommendBean> fixedIndexNavcardList = bean.indexNavcardDto.fixedIndexNavcardList;


        int max = Math.min(fixedIndexNavcardList.size(), canUseSize);
        for (int i = 0; i < max; i++) {
            Home4ItemRecommendBean recommend = fixedIndexNavcardList.get(i);
            Home4ItemView tagView = itemViews[i];
            //设置可以点击.
            tagView.setClickable(true);
            tagView.setVisibility(View.VISIBLE);
            //判断该标签是否显示,
            if (recommend.isRedPoint()) {
                if (recommend.showAll()) {
                    tagView.setTagVisible(true);
                } else if (recommend.showDay()) {
                    tagView.setTagVisible(true);
                }
            } else {
                tagView.setLabel(recommend.tagName);
            }
            // The loaded image becomes the slot's top compound drawable through ReadyTarget. The
            // slot index and URL are attached to the request.
            new ImageLoader.ImageRequestBuilder2()
                    .context(getContext())
                    .placeholder(R.color.j1)
                    .load(recommend.pictureUrl)
                    .target(new ReadyTarget() {

                        @Override
                        public void onReady(int requestId, String fileName, Drawable drawable) {
                            tagView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        }
                    }.setRequestId(i).setFileName(recommend.pictureUrl))
                    .roundedDefault()
                    .start();
            //设置文本
            tagView.setText(recommend.title);
            // The click records the day first, so the showAll check and the next bind see the
            // updated state, then navigates and tracks.
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //记录点击.
                    recommend.setDay();
                    if (!recommend.showAll()) {
                        tagView.setTagVisible(false);
                    }
                    SchemeNavigator.openPlateItem(getContext(), recommend);
                    //触发统计代码
                    HomeBannerEvents.trackHomeBanner(recommend.title);
                }
            });
        }
        // INVISIBLE keeps the unused slots' space, so the filled slots stay in place.
        for (int i = max; i < canUseSize; i++) {
            TextView textView = itemViews[i];
            //设置点击事件
            textView.setClickable(false);
            textView.setVisibility(View.INVISIBLE);
        }
        List<CustomPlateItemBean> customIndexNavcardList = bean.indexNavcardDto.customIndexNavcardList;
        // A null or empty custom list removes the bottom view from the layout and ends the bind.
        if (customIndexNavcardList == null || customIndexNavcardList.isEmpty()) {
            bottomView.setVisibility(View.GONE);
            return;
        }
        // Only the first custom plate is shown; any further entries are ignored.
        CustomPlateItemBean plate = customIndexNavcardList.get(0);
        bottomView.setVisibility(View.VISIBLE);
        bottomView.setData(plate);
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchemeNavigator.openPlateItem(getContext(), plate);
                TagTracker.track(plate.title);
            }
        });
    }

}
