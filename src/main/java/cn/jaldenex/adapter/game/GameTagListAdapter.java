/*
 * Shows GameTagInfo entries with a single layout, building a GameTagListHolder for each row with
 * only this adapter passed in. All binding is done in that holder.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.GameTagListHolder;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

/**
 * 游戏标签列表
 */
public class GameTagListAdapter extends BaseViewAdapter<GameTagInfo> {
    @Override
    public BaseHolder<GameTagInfo> createHolder(View v, int viewType) {
        return new GameTagListHolder(v, this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.A4;
    }
}
