/*
 * Renders a group-join prompt from a string resource as HTML and, on tap, asks ClipboardHelper to
 * join the group identified by the bound QqGroup's key. bind first substitutes the configured
 * group number into the text. The number and the key are both optional, and the default text still
 * shows when the bean or its number is missing.
 */
package cn.jaldenex.adapter.holder.game.editor;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.bean.settings.QqGroup;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import core.module.helper.ClipboardHelper;

public class EditorDetailQQGroupHolder extends BaseHolder<EditorItemTypeBean<QqGroup>> {

    @FindView(R.id.tP)
    public TextView qqGroupView;

    public EditorDetailQQGroupHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final EditorItemTypeBean<QqGroup> bean, int position) {
        super.bind(bean, position);

        String qqGroup = getString(R.string.Jc);

        // The text resource holds a default group number that is swapped for the configured one
        if (bean.t != null && !TextUtils.isEmpty(bean.t.groupNumber)) {
            qqGroup = qqGroup.replace("342289099", bean.t.groupNumber);
        }

        // The replacement runs on the raw markup string, before Html.fromHtml parses it.
        qqGroupView.setText(Html.fromHtml(qqGroup));
        qqGroupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks are repeated at tap time, so a null bean or empty key makes the tap
                // do nothing.
                if (bean.t != null && !TextUtils.isEmpty(bean.t.key)) {
                    ClipboardHelper.getInstance().joinQqGroup(getContext(), bean.t.key);
                }
            }
        });
    }
}
