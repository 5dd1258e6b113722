/*
 * Binds the editor recommendation entry into a fixed set of three tiles. Each tile with a subject
 * is shown, bound to it, and opens that subject's topic on click after reporting the title stat.
 * The plate's title bean is stored first so those reports can read it, and tiles without data are
 * removed with GONE.
 */
package cn.jaldenex.adapter.holder.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.home.HomeItemBean;
import cn.jaldenex.bean.home.HomeSubjectItemBean;
import cn.jaldenex.widget.home.HomeEditorRecommendItemView;

import ken.android.view.FindView;

import core.app.helper.route.ActionRouter;

public class HomeEditorRecommendHolder extends HomeItemHolder<HomeItemBean> {

    @FindView(array = {R.id.Bj, R.id.Cj, R.id.Dj})
    public HomeEditorRecommendItemView[] itemViews;

    public HomeEditorRecommendHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(HomeItemBean object, int position) {
        super.bindData(object, position);
        int length = itemViews.length;
        // For example 2 subjects fill tiles 0 and 1 and tile 2 is hidden by the second loop;
        // appCustomPlateItemDtoList is sized directly, so it must not be null.
        int minCount = Math.min(object.subjectListDto.appCustomPlateItemDtoList.size(), length);
        // The title bean is stored before any tile listener is attached, so reportTitleClick has
        // the plate title when a tile is clicked.
        setTitleBean(object.subjectListDto.customPlate);
        for (int index = 0; index < minCount; index++) {
            final HomeSubjectItemBean bean = object.subjectListDto.appCustomPlateItemDtoList.get(index);
            HomeEditorRecommendItemView item = itemViews[index];
            item.setVisibility(View.VISIBLE);
            item.bindData(bean);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportTitleClick();
                    // The topic id is reached through appTopicUserDto.appTopic and passed as a
                    // string.
                    ActionRouter.openTopic(getContext(), String.valueOf(bean.appTopicUserDto.appTopic.id));
                }
            });
        }
        for (int index = minCount; index < length; index++) {
            // GONE collapses the unused tiles, so the remaining ones take up all the row.
            itemViews[index].setVisibility(View.GONE);
        }
    }
}
