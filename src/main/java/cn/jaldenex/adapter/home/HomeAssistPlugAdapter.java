/*
 * Supplies a recycler adapter for AssistPlugItemBean rows: every item, whatever its view type, is
 * inflated from one layout and bound by an AssistPlugHorizontalHolder that also receives this
 * adapter.
 */
package cn.jaldenex.adapter.home;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.home.AssistPlugHorizontalHolder;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class HomeAssistPlugAdapter extends BaseViewAdapter<AssistPlugItemBean> {
    @Override
    public BaseHolder<AssistPlugItemBean> createHolder(View itemView, int viewType) {
        return new AssistPlugHorizontalHolder(itemView, this);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.Ma;
    }
}
