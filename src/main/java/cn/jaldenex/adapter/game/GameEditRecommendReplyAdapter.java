/*
 * Lists the replies under an editor-recommendation comment, with one CommentItemBean per row.
 * Every row is built from layout Z2 and given the same background drawable. The only difference
 * between rows is whether the image or the plain-content comment holder is used, chosen by the
 * nested comment's view type.
 */
package cn.jaldenex.adapter.game;

import android.content.Context;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailCommentContentHolder;
import cn.jaldenex.adapter.holder.game.editor.EditorDetailCommentImageHolder;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;

public class GameEditRecommendReplyAdapter extends BaseViewAdapter<CommentItemBean> {

    @Override
    public BaseHolder onCreateHolder(View view, int viewType) {
        // The variable has the content-holder type, and the image holder is assigned to it, so the
        // image holder is a subtype. That lets both kinds share the background call below.
        EditorDetailCommentContentHolder baseHolder;
        switch (viewType) {
            case 14: baseHolder = new EditorDetailCommentImageHolder(view,this);break;
            default: baseHolder = new EditorDetailCommentContentHolder(view,this);
        }
        // The background is set once at creation, so it applies to every row whichever branch was
        // taken.
        baseHolder.setBackgroundRes(R.drawable.o2);
        return baseHolder;
    }

    @Override
    public int getItemViewType(int position) {
        CommentItemBean itemBean = dataList.get(position);
        // The type is read from the bean's inner comment, not from the CommentItemBean itself. A
        // value of 14 selects the image holder and every other value selects the content holder.
        return itemBean.comment.getViewType();
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.Z2;
    }
}
