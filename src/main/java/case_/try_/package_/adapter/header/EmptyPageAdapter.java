/*
 * Subclass of ListPageAdapter that returns no layout id and no holder for any view type.
 */
package case_.try_.package_.adapter.header;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;

public class EmptyPageAdapter<T> extends ListPageAdapter<T> {
    @Override
    public BaseViewHolder2<T> getHolderForType(View view, int viewType) {
        return null;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return 0;
    }
}
