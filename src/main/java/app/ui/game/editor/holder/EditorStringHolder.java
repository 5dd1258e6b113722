/*
 * Shows the string payload of an editor list item in a single text view.
 */
package app.ui.game.editor.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;

import ken.android.view.FindView;

public class EditorStringHolder extends BaseViewHolder2<EditorItemTypeBean<String>> {

    @FindView(R.id.ah)
    public TextView textView;

    public EditorStringHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<String> data, int position) {
        super.bind(data, position);
        // The holder's generic parameter types the payload t as a String, so no cast is needed.
        textView.setText(data.t);
    }
}
