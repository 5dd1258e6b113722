/*
 * Renders an article entry as a single clickable title line that opens the article's topic screen
 * by id. Each bind restyles the title view, sets its text and replaces its click listener, so a
 * recycled row always reflects the item it was last bound to.
 */
package cn.jaldenex.adapter.holder.game.editor;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.widget.text.LinkTouchMovementMethod;
import base.widget.util.DisplayUtil;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.detail.GameDetailTopic;
import cn.jaldenex.bean.game.recommend.EditorItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import app.common.helper.router.ActionRouter;

public class EditorDetailArticleHolder extends BaseHolder<EditorItemTypeBean<EditorItemBean>> {

    @FindView(R.id.mf)
    public TextView titleView;

    public EditorDetailArticleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> data, int position) {
        super.bind(data, position);
        GameDetailTopic articleItemBean = data.t.appTopic;
        String title = articleItemBean.title;

        // Copied into a final local so the anonymous listener can capture it. The numeric id is
        // turned into its string form, so an id of 42 becomes "42".
        final String topicId = String.valueOf(articleItemBean.id);

        titleView.setTextColor(getResources().getColor(R.color.Y));

        // Limits the title to one line and cuts overflow at the end with an ellipsis. A left icon
        // is added with a 7dp gap, converted to pixels through DisplayUtil.
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.W8,0,0,0);
        titleView.setCompoundDrawablePadding(DisplayUtil.getInstance().dp(7f));
        titleView.setText(title);

        titleView.setMovementMethod(LinkTouchMovementMethod.getInstance());

        // Setting a new listener on every bind replaces the previous one, so a tap never opens the
        // topic of an item the row showed earlier.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionRouter.openTopic(
                        getContext(),
                        topicId);
            }
        });
    }

}
