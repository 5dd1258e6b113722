/*
 * Praise section of the game detail page, shown in the horizontal fragment that
 * BaseDetailFragmentHolder places in container Af. bind feeds the item's mSmallTypeList to the
 * fragment, and tapping view zf opens the id page for the game.
 */
package app.game.detail.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.IntentNavigator;

import cn.jaldenex.R;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;

import ken.android.view.ViewClick;

public class GamePraiseHolder extends BaseDetailFragmentHolder {

    public GamePraiseHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(GameDetailItemBean item, int position) {
        // Skips super.bind. The type list reaches the fragment; the item is kept for the "more" tap.
        this.item = item;
        fragment.setItemsAndNotify(item.mSmallTypeList);
    }

    @Override
    public int getContainerId() {
        return R.id.Af;
    }

    @ViewClick(R.id.zf)
    public void onPraiseClick() {
        // Uses the item saved by bind. The game is cast to PraiseBean to read its id, which is
        // passed on as a String.
        IntentNavigator.openIdPage(getContext(), String.valueOf(((PraiseBean) item.gameDetailBean.game).id));
    }
}
