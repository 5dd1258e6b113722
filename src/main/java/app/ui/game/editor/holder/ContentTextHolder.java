/*
 * Shows a plain text row. bind sets the CharSequence carried in the EditorItemTypeBean onto the
 * TextView injected by FindView.
 */
package app.ui.game.editor.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;

import ken.android.view.FindView;

public class ContentTextHolder extends BaseViewHolder2<EditorItemTypeBean<CharSequence>> {

    @FindView(R.id.Lg)
    public TextView contentText;

    public ContentTextHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<CharSequence> data, int position) {
        super.bind(data, position);
        // Setting a CharSequence keeps any spans the caller built into the text.
        contentText.setText(data.t);
    }

}
