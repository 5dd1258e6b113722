/*
 * Binds an editor item's topic as a single-line title with a leading icon, and opens the article
 * detail for that topic on tap. The topic id becomes a string at bind time, and the click handler
 * captures that string.
 */
package app.ui.game.editor.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.navigation.IntentNavigator;
import text.span.SpanLinkMovement;
import app.util.DisplayHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.detail.GameDetailTopic;
import cn.jaldenex.bean.game.recommend.EditorItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;

import ken.android.view.FindView;

public class EditorTopicHolder extends BaseViewHolder2<EditorItemTypeBean<EditorItemBean>> {

    @FindView(R.id.Qg)
    public TextView titleView;

    public EditorTopicHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> bean, int position) {
        super.bind(bean, position);

        GameDetailTopic detailTopic = bean.t.appTopic;
        final String title = detailTopic.title;
        // Example: an id of 1024 becomes the string "1024" passed to openArticleDetail.
        final String topicId = String.valueOf(detailTopic.id);

        // Styling is reapplied on every bind, so a recycled view keeps the same look whichever
        // item it last showed.
        titleView.setTextColor(getResources().getColor(R.color.p0));
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.g9, 0, 0, 0);
        titleView.setCompoundDrawablePadding(DisplayHelper.getInstance().dpToPx(7.0F));
        titleView.setText(title);
        titleView.setMovementMethod(SpanLinkMovement.getInstance());
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openArticleDetail(getContext(), topicId);
            }
        });
    }
}
