/*
 * Shows the second-level tags of one category as tappable chips in a grid. Each bind empties the
 * grid and inflates one TextView per tag. A tap records the click and opens that tag, and it also
 * closes the hosting screen when the adapter's showTitle flag is set.
 */
package cn.jaldenex.adapter.holder.game;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.ui.view.ViewInflater;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.GameCategoryRightLabelAdapter;
import cn.jaldenex.bean.game.tag.GameTagAllBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.widget.recycler.BaseHolder;

import com.garnorio.widget.custom.CustomGridLayout;

import java.util.List;

import ken.android.view.FindView;

import common.app.util.tracker.ClickTracker;
import common.app.util.router.ActionRouter;

/**
 * 游戏分类-页面右侧二级标签列表item样式
 */
public class GameCategoryRightLabelContentHolder extends BaseHolder<GameTagAllBean>{

    @FindView(R.id.np)
    public CustomGridLayout tagContainer;

    public GameCategoryRightLabelAdapter adapter;

    public GameCategoryRightLabelContentHolder(View itemView, RecyclerView.Adapter recyclerAdapter) {
        super(itemView, recyclerAdapter);
        adapter = (GameCategoryRightLabelAdapter) recyclerAdapter;
    }

    @Override
    public void bind(GameTagAllBean item, int position) {
        super.bind(item, position);
        final List<GameTagInfo> childTagList = item.tagList;
        // A recycled holder still has the previous item's chips, so clearing first keeps tags from
        // piling up. An empty tagList leaves the grid empty.
        tagContainer.removeAllViews();
        for (int i = 0; i < childTagList.size(); i++) {
            // tag is final for each pass, so each chip's listener opens its own tag.
            final GameTagInfo tag = childTagList.get(i);
            TextView textView = (TextView) ViewInflater.inflate(getContext(), R.layout.j2);
            textView.setText(tag.name);
            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ClickTracker.trackItemClick();
                    ActionRouter.openTag(getContext(), tag);
                    // Finishing requires the holder's context to be an Activity, since the code
                    // casts it to one.
                    if (adapter.showTitle) {
                        ((Activity) getContext()).finish();
                    }
                }
            });
            tagContainer.addView(textView);
        }
    }
}
