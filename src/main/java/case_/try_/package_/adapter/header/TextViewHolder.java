package case_.try_.package_.adapter.header;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;

public class TextViewHolder extends BaseViewHolder2 {

    public Spanned text;

    public TextViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public void setText(Spanned text) {
        this.text = text;
    }

    @Override
    public void bind(Object item, int position) {
        // Only runs when text was set through setText and is non-empty and the item view is a
        // TextView. The item and position are ignored.
        if (!TextUtils.isEmpty(text) && itemView instanceof TextView) {
            ((TextView) itemView).setText(this.text);
        }
    }
}
