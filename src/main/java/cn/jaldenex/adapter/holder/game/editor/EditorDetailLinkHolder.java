/*
 * Shows one editor-item link as a single-line, end-ellipsized label with a leading icon, and on
 * tap hands the link to PlateRouter. bind reads the URL and title from the bound item's
 * appTopicItem and shows the URL itself when the title is empty. It then styles the view and
 * installs a click listener that captures this bind's item and URL, so each rebind replaces it.
 */
package cn.jaldenex.adapter.holder.game.editor;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lib.ui.text.LinkTouchMovementMethod;
import lib.ui.util.DisplayUtil;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import core.module.helper.router.PlateRouter;

public class EditorDetailLinkHolder extends BaseHolder<EditorItemTypeBean<EditorItemBean>> {

    @FindView(R.id.mf)
    public TextView linkView;

    public EditorDetailLinkHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> bean, int position) {
        super.bind(bean, position);
        final EditorItemBean item = bean.t;

        // Kept as a final local so the anonymous click listener can capture the URL read during
        // this bind.
        final String TARGETURL = item.appTopicItem.link;
        String title = item.appTopicItem.linkTitle;
        // An item whose linkTitle is null or "" displays its raw URL; a non-empty title is shown
        // unchanged.
        if (TextUtils.isEmpty(title)) {
            title = TARGETURL;
        }

        linkView.setTextColor(getResources().getColor(R.color.Y));
        linkView.setSingleLine();
        linkView.setEllipsize(TextUtils.TruncateAt.END);
        linkView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.W8, 0, 0, 0);
        linkView.setCompoundDrawablePadding(DisplayUtil.getInstance().dipToPx(7.0F));

        linkView.setText(title);
        linkView.setMovementMethod(LinkTouchMovementMethod.getInstance());

        linkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isInnerLink only picks the type string passed second; the URL, title and
                // trailing URL arguments are the same in both branches, and the title passed is
                // the original linkTitle, not the fallback shown in the view.
                if (item.isInnerLink) {
                    PlateRouter.openLink(getContext(), "inner_link", TARGETURL, item.appTopicItem.linkTitle, "", TARGETURL);
                } else {
                    PlateRouter.openLink(getContext(), "outer_link", TARGETURL, item.appTopicItem.linkTitle, "", TARGETURL);
                }
            }
        });
    }
}
