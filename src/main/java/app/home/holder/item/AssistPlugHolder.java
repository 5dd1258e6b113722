/*
 * Shows up to three plugin entries of one recommend row in three fixed horizontal slots, and each
 * slot opens the speed page for its plugin when tapped. bind first hides all three slots. It then
 * fills and reveals one slot per list item, in list order, and ignores any items after the third.
 */
package app.home.holder.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.bean.home.HomeNewRecommendBean;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalItemLayout;

import java.util.List;

import ken.android.view.FindView;

/**
 * 首页-插件ViewHolder
 */
public class AssistPlugHolder extends BaseViewHolder2<HomeNewRecommendBean.MultiListBean<AssistPlugItemBean>> {

    @FindView(R.id.Bt)
    public GameDownloadHorizontalItemLayout firstItem;

    @FindView(R.id.Ct)
    public GameDownloadHorizontalItemLayout secondItem;

    @FindView(R.id.Dt)
    public GameDownloadHorizontalItemLayout thirdItem;

    public AssistPlugHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Passes the plugin id and the game id as strings; the four boolean arguments are the same for
     * every plugin tap.
     */
    public void onItemClick(AssistPlugItemBean assistPlugItemBean) {
        IntentNavigator.openSpeedPage(getContext(), true, String.valueOf(assistPlugItemBean.id), String.valueOf(assistPlugItemBean.gameId), false, false);
    }

    @Override
    public void bind(HomeNewRecommendBean.MultiListBean<AssistPlugItemBean> t, int position) {
        super.bind(t, position);
        // Holders are reused, so every slot has to be hidden first. Without this, a row bound with
        // three items and then with one would still show the old second and third entries.
        firstItem.setVisibility(View.GONE);
        secondItem.setVisibility(View.GONE);
        thirdItem.setVisibility(View.GONE);

        List<AssistPlugItemBean> items = t.lists;
        // Example: a list of two items reveals the first and second slots and leaves the third
        // hidden, while a list of five fills all three and drops the last two.
        for (int i = 0, size = items.size(); i < size; i++) {
            AssistPlugItemBean itemBean = items.get(i);
            if (i == 0) {
                firstItem.setVisibility(View.VISIBLE);
                firstItem.bindPlugItemCompact(itemBean);
                firstItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(itemBean);
                    }
                });
            } else if (i == 1) {
                secondItem.setVisibility(View.VISIBLE);
                secondItem.bindPlugItemCompact(itemBean);
                secondItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(itemBean);
                    }
                });
            } else if (i == 2) {
                thirdItem.setVisibility(View.VISIBLE);
                thirdItem.bindPlugItemCompact(itemBean);
                thirdItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(itemBean);
                    }
                });
            }
        }
    }
}
