/*
 * Binds a header row whose payload is the title string itself, set directly into titleView with no
 * formatting or fallback.
 */
package cn.jaldenex.adapter.holder.game.editor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class EditorDetailTitleHolder extends BaseHolder<EditorItemTypeBean<String>> {

    @FindView(R.id.wf)
    public TextView titleView;

    public EditorDetailTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<String> bean, int position) {
        super.bind(bean, position);

        titleView.setText(bean.t);
    }
}
