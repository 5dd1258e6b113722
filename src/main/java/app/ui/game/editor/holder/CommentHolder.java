/*
 * Renders one comment row. bind fills the header, the comment text, the attached pictures and the
 * time info from a CommentItemBean. It shows the reply block only when replies exist, then wires
 * clicks through the base class's bindClick. View fields are injected by FindView, and
 * setDividerBackground lets the owner restyle the divider for each row.
 */
package app.ui.game.editor.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.holder.CommentBaseHolder;
import cn.jaldenex.R;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.widget.comment.CommentDeviceInfoItemLayout;
import cn.jaldenex.widget.game.recommend.GameEditorRecommendCommentHeaderLayout;
import cn.jaldenex.widget.game.recommend.GameEditorRecommendCommentReplyLayout;
import cn.jaldenex.widget.text.ReplyContentTextView;

import ken.android.view.FindView;

public class CommentHolder extends BaseViewHolder2<CommentItemBean> {

    @FindView(R.id.Pm)
    public ViewGroup replyContainer;
    @FindView(R.id.Xt)
    public CommentDeviceInfoItemLayout deviceInfo;
    @FindView(R.id.xg)
    public GameEditorRecommendCommentReplyLayout replyLayout;
    @FindView(R.id.Bg)
    public GameEditorRecommendCommentHeaderLayout headerLayout;
    @FindView(R.id.wg)
    public ReplyContentTextView replyText;
    @FindView(R.id.vg)
    public View divider;

    public CommentHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(CommentItemBean data, int position) {
        super.bind(data, position);

        headerLayout.bind(data, true);
        replyText.setComment(data.comment, false);

        CommentBaseHolder.bindPictures(replyContainer, data);

        deviceInfo.bindTimeInfo(data);

        // A null or empty replyList hides the reply layout with GONE, so a recycled row never
        // keeps the replies or the space of a previous comment.
        if (data.replyList != null && !data.replyList.isEmpty()) {
            replyLayout.setVisibility(View.VISIBLE);
            // Passes the loaded replies together with the comment's own replyCount, so the layout
            // gets both the list and the stored total.
            replyLayout.bindReplies(data.replyList,data.comment.replyCount);
        } else {
            replyLayout.setVisibility(View.GONE);
        }

        // Runs last, after every view is filled for this data.
        bindClick(data);
    }

    /**
     * 设置分割线资源
     *
     * @param resId
     */
    public void setDividerBackground(int resId) {
        divider.setBackgroundResource(resId);
    }
}
