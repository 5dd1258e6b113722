/*
 * Row holder whose whole item view is a TextView, bound to the fixed text of string Cd;
 * ArchiveDeleteHolder extends it and replaces the text.
 */
package app.ui.archive;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveListItem;

public class ArchiveTextHolder extends BaseViewHolder2<ArchiveListItem> {

    public TextView textView;

    public ArchiveTextHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        // The cast requires the item view itself to be a TextView.
        this.textView = (TextView) itemView;
    }

    @Override
    public void bind(ArchiveListItem item, int position) {
        super.bind(item, position);
        textView.setText(R.string.Cd);
    }
}
