/*
 * Shows the empty comment placeholder and, on a tap by a logged-in user, opens the comment screen
 * for the stored value.
 */
package cn.jaldenex.adapter.holder.game.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.widget.comment.CommentNoneLayout;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import app.common.helper.account.AccountManager;
import app.common.helper.router.ActionRouter;

public class EditorDetailCommentNoneHolder extends BaseHolder<EditorItemTypeBean<String>> {

    @FindView(R.id.OE)
    public CommentNoneLayout noneLayout;

    public String value;

    public EditorDetailCommentNoneHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

        // Visibility, texts and the click listener depend on no data, so they are set once here
        // instead of on every bind.
        noneLayout.setVisibility(View.VISIBLE);
        noneLayout.setTexts(
                R.string.Mb,
                R.string.Nb);

        noneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the value field only when the tap happens, so it uses
                // whatever the most recent bind stored. Navigation happens only when checkLogin
                // returns true.
                AccountManager am = AccountManager.getInstance();
                if(am.checkLogin(null,Boolean.TRUE)) {
                    ActionRouter.openComment(
                            getContext(),
                            value);
                }
            }
        });
    }

    @Override
    public void bind(EditorItemTypeBean<String> data, int position) {
        super.bind(data, position);
        // Holds the id that the tap handler sends to the comment screen. It stays null until the
        // first bind.
        value = data.t;
    }
}
