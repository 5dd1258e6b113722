/*
 * Shows a group-invite line. Its text comes from a string resource rendered as HTML, with the
 * placeholder group number swapped for the one in the row data. Tapping the text opens a link
 * dialog with the group key.
 */
package app.ui.game.editor.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.emoji.DialogManager;
import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.bean.settings.QqGroup;

import ken.android.view.FindView;

public class QqGroupHolder extends BaseViewHolder2<EditorItemTypeBean<QqGroup>> {

    @FindView(R.id.oK)
    public TextView qqText;

    public QqGroupHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(final EditorItemTypeBean<QqGroup> data, int position) {
        super.bind(data, position);
        String id = getStringById(R.string.ah);
        String value;
        // 用实际群号替换文案中的默认群号
        if (data.t != null && !TextUtils.isEmpty(data.t.groupNumber)) {
            // String.replace swaps every occurrence of the placeholder, not only the first. With
            // no group data or an empty number, the resource text is shown unchanged.
            value = id.replace("100200300", data.t.groupNumber);
        } else {
            value = id;
        }
        qqText.setText(Html.fromHtml(value));
        qqText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the final data and checks the bean again at click time.
                // With no key, the tap does nothing.
                if (data.t != null && !TextUtils.isEmpty(data.t.key)) {
                    DialogManager.getInstance().showLinkDialog(getContext(), "QQ", data.t.key);
                }
            }
        });
    }
}
