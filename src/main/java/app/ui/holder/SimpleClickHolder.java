/*
 * Holder whose only job is to report each tap on the row through an optional callback with no
 * arguments. Whatever item is bound is passed only to the base class.
 */
package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;

import cn.jaldenex.bean.BaseBean;

public class SimpleClickHolder extends BaseViewHolder2<BaseBean> {

    public interface SimpleClickCallback {
        void onClicked();
    }

    /**
     * Null until setCallback is called, and taps before then are ignored.
     */
    public SimpleClickCallback callback = null;

    public SimpleClickHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    /**
     * Returns the holder so it can be set up in one chain.
     */
    public SimpleClickHolder setCallback(SimpleClickCallback cb) {
        this.callback = cb;
        return this;
    }

    @Override
    public void bind(BaseBean item, int position) {
        super.bind(item, position);
        // The listener is set again on each bind, and the callback is looked up at tap time, so a
        // later setCallback still takes effect.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClicked();
                }
            }
        });
    }
}
