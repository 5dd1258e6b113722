package case_.try_.package_.adapter.header;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;

/**
 * Holder of a header or footer container; the container is never bound.
 */
public class HeaderFooterHolder extends BaseViewHolder2<Object> {

    public HeaderFooterHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }
}
