/*
 * Adapter that shows helper-type beans in one layout, giving each GameHelperTypeHolder the
 * inherited header as its listener.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import app.ui.holder.GameHelperTypeHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.speed.GameHelperTypeItemBean;

public class GameHelperTypeItem extends ListPageAdapter<GameHelperTypeItemBean> {

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.S7;
    }

    @Override
    public BaseViewHolder2<GameHelperTypeItemBean> getHolderForType(View view, int viewType) {
        // header is read when the holder is created, so it must be set before rows are made.
        return new GameHelperTypeHolder(view, this).setListener(header);
    }
}
