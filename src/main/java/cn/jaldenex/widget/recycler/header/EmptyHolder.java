/*
 * Holder that shows a stored spanned text in its item view: setText only stores the text, and bind
 * later copies it into the view when that view is a TextView.
 */
package cn.jaldenex.widget.recycler.header;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.widget.recycler.BaseHolder;

public class EmptyHolder extends BaseHolder {

	public Spanned text;

	public EmptyHolder(View itemView, RecyclerView.Adapter adapter) {
		super(itemView, adapter);
	}

	@Override
	public void bind(Object bean, int position) {
		// Null or empty text leaves whatever the view already shows, and the bound bean and
		// position are ignored.
		if (!TextUtils.isEmpty(text) && this.itemView instanceof TextView) {
			((TextView) this.itemView).setText(text);
		}
	}

	public void setText(Spanned text) {
		this.text = text;
	}
}
