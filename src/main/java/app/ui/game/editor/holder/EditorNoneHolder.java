/*
 * Shows an empty-state layout with two fixed text resources. On tap it opens the notice page for
 * the text of the last bound item, but only once the login check passes.
 */
package app.ui.game.editor.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.navigation.IntentNavigator;
import app.pay.huawei.UserManager;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.widget.comment.CommentNoneLayout;

import ken.android.view.FindView;

public class EditorNoneHolder extends BaseViewHolder2<EditorItemTypeBean<String>> {

    @FindView(R.id.iu)
    public CommentNoneLayout noneLayout;

    public String selectedText;

    public EditorNoneHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

        // Layout setup runs once per holder in the constructor; bind only swaps the text that the
        // click handler reads.
        noneLayout.setVisibility(View.VISIBLE);
        noneLayout.setTexts(R.string.dg, R.string.eg);
        noneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens when the login check returns false; selectedText holds whatever
                // the most recent bind stored.
                if (UserManager.getInstance().checkLogin(null, Boolean.TRUE)) {
                    IntentNavigator.openNoticePage(getContext(), selectedText);
                }
            }
        });
    }

    @Override
    public void bind(EditorItemTypeBean<String> bean, int position) {
        super.bind(bean, position);

        this.selectedText = bean.t;
    }
}
