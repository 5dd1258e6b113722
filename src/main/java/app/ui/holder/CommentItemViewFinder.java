/*
 * Wires a CommentItemHolder's public view fields to children of one inflated comment row. All the
 * work happens in bindViews. The two hooks called after it are empty, so code added to them could
 * rely on the fields already being assigned.
 */
package app.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.comment.CommentDeviceInfoItemLayout;
import cn.jaldenex.widget.comment.CommentUserInfoItemView;
import cn.jaldenex.widget.game.recommend.GameEditorRecommendCommentHeaderLayout;
import cn.jaldenex.widget.text.ReplyContentTextView;

public class CommentItemViewFinder {

    public CommentItemViewFinder(CommentItemHolder target, View view) {
        bindViews(target, view);
        initExtras(target, view);
        initCallbacks(target, view);
    }

    /**
     * Each field is set straight from findViewById with a cast, so an id missing from the layout
     * leaves that field null instead of failing here.
     */
    private void bindViews(CommentItemHolder target, View view) {
        target.headerView = (GameEditorRecommendCommentHeaderLayout) view.findViewById(R.id.Bg);
        target.contentView = (ReplyContentTextView) view.findViewById(R.id.gu);
        target.officialText = (TextView) view.findViewById(R.id.lu);
        target.auditText = (TextView) view.findViewById(R.id.fu);
        // The picture area is typed only as ViewGroup, so any container class in the layout
        // satisfies this cast.
        target.pictureContainer = (ViewGroup) view.findViewById(R.id.Pm);
        target.userInfoView = (CommentUserInfoItemView) view.findViewById(R.id.hu);
        target.deviceInfoView = (CommentDeviceInfoItemLayout) view.findViewById(R.id.Xt);
    }

    private void initExtras(CommentItemHolder target, View view) {
    }

    private void initCallbacks(CommentItemHolder target, View view) {
    }
}
