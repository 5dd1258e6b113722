/*
 * Lists GameTagInfo entries in one row type, each bound by GameHomeTagHolder into layout Q3.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameHomeTagHolder;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class GameHomeTagAdapter extends BaseViewAdapter<GameTagInfo> {

    @Override
    public BaseHolder<GameTagInfo> onCreateHolder(View view, int viewType) {
        return new GameHomeTagHolder(view,this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.Q3;
    }
}
