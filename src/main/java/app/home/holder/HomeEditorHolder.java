/*
 * Shows up to three editor-recommended topics in fixed slots. Each slot with data is shown, bound
 * to its topic and set to open that topic's article. Slots left over are hidden.
 */
package app.home.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.home.HomeItemBean;
import cn.jaldenex.bean.home.HomeSubjectItemBean;
import cn.jaldenex.widget.home.HomeEditorRecommendItemView;

import ken.android.view.FindView;

public class HomeEditorHolder extends TitledHolder<HomeItemBean> {

    @FindView(array = {R.id.fl, R.id.gl, R.id.hl})
    public HomeEditorRecommendItemView[] recommendViews;

    public HomeEditorHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(HomeItemBean itemBean, int position) {
        super.bind(itemBean, position);
        final int count = recommendViews.length;
        // Caps the count at the number of slots. For example, five topics fill all three slots,
        // while two topics fill slots 0 and 1 and leave slot 2 to the hiding loop.
        int realCount = Math.min(itemBean.subjectListDto.appCustomPlateItemDtoList.size(), count);

        setTitleBean(itemBean.subjectListDto.customPlate);
        // i is declared outside the loop so that the second loop resumes at the first unfilled
        // slot.
        int i = 0;
        for (; i < realCount; i++) {
            final HomeSubjectItemBean item = itemBean.subjectListDto.appCustomPlateItemDtoList.get(i);
            HomeEditorRecommendItemView view = recommendViews[i];
            view.setVisibility(View.VISIBLE);
            view.bindTopic(item);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackTitleClick();
                    // The article id comes from the captured item, so the tap stays tied to this
                    // slot's topic.
                    IntentNavigator.openArticleDetail(getContext(), String.valueOf(item.appTopicUserDto.appTopic.id));
                }
            });
        }

        // GONE removes the slot from the layout. A recycled holder that showed more topics in an
        // earlier bind loses those extra slots here.
        for (; i < count; i++) {
            recommendViews[i].setVisibility(View.GONE);
        }
    }
}
