/*
 * Lists GameInfoAndTagBean entries, where each bean's own view type decides between a
 * big-background game row and an empty filler row. The holder choice and the layout choice test
 * the same EMPTY_TYPE constant.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.home.GameHomeHasBigBgItemHolder;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.header.EmptyHolder;

public class GameHomeHasBigBgAdapter extends BaseViewAdapter<GameInfoAndTagBean> {

    public static final int BIG_BG_TYPE = 0;

    /**
     * BIG_BG_TYPE is 0, so 0 | 1 gives 1.
     */
    public static final int EMPTY_TYPE = BIG_BG_TYPE | 1;

    @Override
    public BaseHolder onCreateHolder(View view, int viewType) {
        // Only an exact EMPTY_TYPE (1) gets the filler. Every other value, including unexpected
        // ones, gets the game row holder and layout B3.
        if (EMPTY_TYPE == viewType) {
            return new EmptyHolder(view,this);
        }
        return new GameHomeHasBigBgItemHolder(view,this);
    }

    @Override
    public int getItemViewType(int position) {
        GameInfoAndTagBean infoAndTagBean = dataList.get(position);
        return infoAndTagBean.getViewType();
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        if (EMPTY_TYPE == viewType) {
            return R.layout.C3;
        }
        return R.layout.B3;
    }
}
