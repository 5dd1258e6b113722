/*
 * Binds an editor item as a single-line link row with a leading icon, and opens the link through
 * SchemeNavigator on tap. The shown text is the topic item's link title, or the raw link when that
 * title is empty. The item's isInnerLink flag picks between the inner and outer link page types.
 */
package app.ui.game.editor.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.message.SchemeNavigator;
import text.span.SpanLinkMovement;
import app.util.DisplayHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.AppTopicItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;

import ken.android.view.FindView;

public class EditorLinkHolder extends BaseViewHolder2<EditorItemTypeBean<EditorItemBean>> {

    @FindView(R.id.Qg)
    public TextView linkView;

    public EditorLinkHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> bean, int position) {
        super.bind(bean, position);

        final EditorItemBean item = bean.t;
        final AppTopicItemBean topicItem = item.appTopicItem;
        final String link = topicItem.link;
        String linkTitle = topicItem.linkTitle;
        // Example: a null or empty linkTitle with a link set shows the link string itself as the
        // row text.
        if (TextUtils.isEmpty(linkTitle)) {
            linkTitle = link;
        }

        // Color, single line, end ellipsis, icon and padding are all reapplied on every bind, so a
        // recycled view gets the same look each time.
        linkView.setTextColor(getResources().getColor(R.color.p0));
        linkView.setSingleLine();
        linkView.setEllipsize(TextUtils.TruncateAt.END);
        linkView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.g9, 0, 0, 0);
        linkView.setCompoundDrawablePadding(DisplayHelper.getInstance().dpToPx(7.0F));
        linkView.setText(linkTitle);
        linkView.setMovementMethod(SpanLinkMovement.getInstance());
        linkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title passed on is the item's own linkTitle, not the fallback shown on
                // screen, so it can be empty while the row displays the link.
                if (item.isInnerLink) {
                    // 内部链接
                    SchemeNavigator.openPage(getContext(), "inner_link", link, item.appTopicItem.linkTitle, "", link);
                } else {
                    SchemeNavigator.openPage(getContext(), "outer_link", link, item.appTopicItem.linkTitle, "", link);
                }
            }
        });
    }
}
