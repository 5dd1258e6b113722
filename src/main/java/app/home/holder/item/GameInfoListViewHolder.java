/*
 * Shows a home section as a title bar above a horizontal, divider-free row of games held by a
 * GameInfoProvider. The adapter and layout are set once in the constructor. bind sets the title,
 * points the title tap at a tag search built from the whole section, and replaces the row's items
 * with what takeFirst returns for gameInfoDtoList and 8.
 */
package app.home.holder.item;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.image.MotionUtils;
import app.navigation.IntentNavigator;
import app.ui.base.BaseViewHolder2;
import app.ui.home.adapter.GameInfoProvider;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.RecommendItemTypeBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.bean.home.HomeNewRecommendBean;
import cn.jaldenex.widget.home.HomeRecommendTypeTitleBar;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import java.util.List;

import ken.android.view.FindView;

public class GameInfoListViewHolder extends BaseViewHolder2<RecommendItemTypeBean<HomeNewRecommendBean>>{
    @FindView(R.id.bA)
    public HomeRecommendTypeTitleBar titleBar;
    @FindView(R.id.aA)
    public CustomRecyclerView recyclerView;

    public GameInfoProvider gameAdapter;

    public GameInfoListViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        gameAdapter = new GameInfoProvider();
        recyclerView.setAdapter(gameAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false));
        recyclerView.setDividerDrawable(null);
    }

    @Override
    public void bind(RecommendItemTypeBean<HomeNewRecommendBean> bean, int position) {
        super.bind(bean, position);
        final HomeNewRecommendBean recommend = bean.t;
        titleBar.setTitle(recommend.name);
        // Built at tap time from the captured section, so each rebind's new listener searches the
        // section now shown rather than an earlier one.
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameTagInfo gameTagInfo = GameTagInfo.buildBean(recommend);
                IntentNavigator.openTagSearch(ViewUtils.getContext(getContext()), gameTagInfo);
            }
        });
        List list = MotionUtils.takeFirst(recommend.gameInfoDtoList, 8);
        gameAdapter.setItems(list);
        // notifyDataSetChanged makes the inner list redraw every row from the new items.
        gameAdapter.notifyDataSetChanged();
    }
}
