package cn.jaldenex.adapter.holder.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;

import java.util.List;

import ken.android.view.ViewClick;

import app.navigation.IntentNavigator;

/**
 * 猜你喜欢
 */
public class GameDetailInfoRecommendHolder extends GameDetailInfoGameListHolder {

    public GameDetailInfoRecommendHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(GameDetailItemBean bean, int position) {
        // Fills the inherited horizontal list from the item's small-type games.
        List<GameInfoAndTagBean> beanList = bean.mSmallTypeList;
        horizontalFragment.setData(beanList);
    }

    @ViewClick(2131297069)
    public void onRecommendClick() {
        // Opens the recommended-games list for this game's id. The bound item must be a
        // GameDetailItemBean whose game is a PraiseBean, or the casts throw.
        final String gameId = String.valueOf(((PraiseBean) ((GameDetailItemBean) item).gameDetailBean.game).id);
        IntentNavigator.openIdPage(getContext(), gameId);
    }

    @Override
    public int getContainerId() {
        return R.id.game_detail_info_recommend_list;
    }

}
