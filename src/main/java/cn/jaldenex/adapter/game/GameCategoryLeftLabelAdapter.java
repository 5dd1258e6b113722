/*
 * Lists GameTagAllBean tags with one row type, a GameCategoryLeftLabelHolder on layout
 * R.layout.f2, each holder getting this adapter. selectedPosition and scrollPosition are public
 * fields that start at 0 and are changed only from outside this class.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameCategoryLeftLabelHolder;
import cn.jaldenex.bean.game.tag.GameTagAllBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class GameCategoryLeftLabelAdapter extends BaseViewAdapter<GameTagAllBean> {

    public int selectedPosition = 0;
    public int scrollPosition = 0;

    @Override
    public BaseHolder<GameTagAllBean> createHolder(View view, int viewType) {
        return new GameCategoryLeftLabelHolder(view, this);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.f2;
    }
}
