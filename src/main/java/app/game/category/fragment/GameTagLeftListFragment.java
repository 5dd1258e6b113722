/*
 * Left list of tag groups in the tag browser. Its rows come from the "data" entry in its arguments
 * rather than a network load, converted into the paged response type the list base expects. A tap
 * records the position and tells the parent through setTagChecked. The parent calls
 * setSelectedPosition back as the right list scrolls, which redraws the old and new selected rows.
 */
package app.game.category.fragment;

import android.os.Bundle;
import android.view.View;

import app.game.list.GameTagPage;
import app.ui.adapter2.GameTagAllItemFactory;
import app.ui.base.ListPageAdapter;
import app.ui.page.LinearListFragment;
import app.view.game.category.TagAllListView;
import app.view.game.category.TagView;

import cn.jaldenex.bean.game.tag.GameTagAllBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;

public class GameTagLeftListFragment extends LinearListFragment<GameTagPage, GameTagAllBean>
        implements TagAllListView{

    public TagView tagListener;
    /**
     * Kept so setSelectedPosition can update the factory's selection fields; it stays null until
     * createAdapter runs.
     */
    public GameTagAllItemFactory itemFragment;

    public int selectedPosition;

    public static GameTagLeftListFragment newInstance(Bundle bundle) {
        GameTagLeftListFragment fragment = new GameTagLeftListFragment();
        fragment.setHasTitle(false);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onEvent(View v, int position, GameTagAllBean data) {
        super.onEvent(v, position, data);
        if (tagListener != null) {
            // The position is recorded only when a listener is set.
            selectedPosition = position;
            tagListener.setTagChecked(position,true);
        }
    }

    public void setSelectedPosition(int position) {
        // Passing the current position does nothing, so no redundant redraws happen.
        if (selectedPosition != position) {
            if (itemFragment != null) {
                selectedPosition = position;
                itemFragment.tagCount = position;
                // The old row is redrawn from selectedTagCount and the new one from tagCount.
                // Moving to row 4 refreshes the previous row and row 4.
                listAdapter.notifyItemChanged(itemFragment.selectedTagCount);
                listAdapter.notifyItemChanged(itemFragment.tagCount);
            }
        }
    }

    public void setTagListener(TagView tagListener) {
        this.tagListener = tagListener;
    }

    @Override
    public ListPageAdapter<GameTagAllBean> createAdapter() {
        itemFragment = new GameTagAllItemFactory();
        itemFragment.setHeader(this);
        return itemFragment;
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // 数据
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Expects the EntityResponseBean that GameCategoryLabelFragment stored under "data".
            // Its list is wrapped into an ArrayDataBean response and passed with true to the base
            // load handler.
            EntityResponseBean<List<GameTagAllBean>> data = (EntityResponseBean<List<GameTagAllBean>>) bundle.getSerializable("data");
            super.onPageLoadedWithMore(new EntityResponseBean.Builder<ArrayDataBean<GameTagAllBean>>()
                    .setList(data.data).build(), true);
        }
    }

    @Override
    public String getPageName() {
        return "GameCategoryLeftLabelListFragment";
    }

}
