/*
 * Paged list adapter for comment items shown as CommentItemHolder rows. Each holder is set up when
 * it is created with the current checked flag as its expanded state, a delete callback and the
 * inherited header listener.
 */
package app.ui.adapter.comment;

import android.content.Context;
import android.view.View;

import app.ui.holder.comment.CommentItemHolder;
import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import archive.DeleteListener;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentItemBean;

public class CommentItemProvider extends ListPageAdapter<CommentItemBean> {

    public boolean checked;

    @Override
    public BaseViewHolder2<CommentItemBean> getHolderForType(View view, int viewType) {
        return new CommentItemHolder(view, this)
                .setExpanded(checked)
                .setListener(new DeleteListener() {
                    @Override
                    public void delete(int position) {
                        // Removes the row at the position the holder reports, through the
                        // inherited removeItem.
                        removeItem(position);
                    }
                })
                .setListener(header);
    }

    public CommentItemProvider setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.B7;
    }
}
