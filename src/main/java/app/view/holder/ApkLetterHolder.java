/*
 * Shows a section-letter row. bind casts itemView to TextView and sets bean.letter as its text, so
 * the row's root must be a TextView or bind throws ClassCastException.
 */
package app.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;

import cn.jaldenex.bean.common.ApkInfoBean;

public class ApkLetterHolder extends BaseViewHolder2<ApkInfoBean> {


    public ApkLetterHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(ApkInfoBean bean, int position) {
        super.bind(bean, position);
        TextView textView = (TextView) itemView;
        textView.setText(bean.letter);
    }

}
