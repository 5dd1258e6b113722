/*
 * Shows a prepared CharSequence exactly as given, so any spans built elsewhere keep their styling.
 */
package cn.jaldenex.adapter.holder.game.editor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

public class EditorDetailDescHolder extends BaseHolder<EditorItemTypeBean<CharSequence>> {

    @FindView(R.id.hf)
    public TextView descView;

    public EditorDetailDescHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<CharSequence> data, int position) {
        super.bind(data, position);
        // No copying or conversion happens here; a null value simply empties the view.
        descView.setText(
                data.t);
    }

}
