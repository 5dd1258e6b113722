/*
 * Adapter subclass that builds no view holders, since it returns null for every view type, and
 * reports an empty-state height of zero whatever height it is given.
 */
package cn.jaldenex.widget.recycler.header;

import android.content.Context;
import android.view.View;

import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class EmptyAdapter<T> extends BaseViewAdapter<T> {

	@Override
	public BaseHolder<T> createViewHolder(View itemView, int viewType) {
		return null;
	}

	@Override
	public int getEmptyHeight(Context context, int height) {
		return 0;
	}
}
