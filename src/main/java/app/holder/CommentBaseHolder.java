/*
 * Holds the display flags for comment rows, plus static helpers that bind a comment's pictures,
 * text and device line into given views. The helpers take every flag as an argument rather than
 * reading the fields, so callers pass showDevice, replyCount and showReply themselves. The
 * chainable setters only update those fields. bindPictures fills a fixed set of child image views
 * from the comment's picture list and wires each one to open a picture viewer.
 */
package app.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.ui.base.BaseViewHolder2;
import app.util.ViewUtils;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.settings.PictureViewItemBean;
import cn.jaldenex.widget.comment.CommentDeviceInfoItemLayout;
import cn.jaldenex.widget.icon.PictureIconView;
import cn.jaldenex.widget.text.ReplyContentTextView;

import java.util.List;

public class CommentBaseHolder<E extends BaseBean> extends BaseViewHolder2<E> {

    public boolean showPictures;
    public boolean showReply = true;
    public boolean showDevice;

    public int replyCount = 0;

    public CommentBaseHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Shows min(pictures, child views) pictures. With 5 pictures and 3 children, 3 are shown; with
     * 2 pictures and 3 children, 2 are shown and the third is made invisible. With no comment, no
     * list or an empty list, the whole container is hidden and its children are left as they were.
     */
    public static void bindPictures(final ViewGroup container, CommentItemBean commentItemBean) {
        int viewCount = container.getChildCount();
        final List<PictureViewItemBean> pictures = commentItemBean.comment != null
                ? commentItemBean.comment.getPictureViewItemBeanList() : null;
        int pictureCount = pictures == null ? 0 : Math.min(pictures.size(), viewCount);

        if (pictureCount == 0) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            for (int i = 0; i < pictureCount; i++) {
                final PictureViewItemBean pictureBean = pictures.get(i);
                // Writes the index into the shared bean so the click below opens the viewer on
                // this picture. The viewer gets the full list, which may hold more pictures than
                // there are views.
                pictureBean.position = i;
                PictureIconView pictureIconView = (PictureIconView) container.getChildAt(i);

                if (commentItemBean.comment != null) {
                    pictureIconView.setReviewing(commentItemBean.comment.isAuditChecking());
                } else {
                    pictureIconView.setReviewing(false);
                }

                pictureIconView.setVisibility(View.VISIBLE);
                new ImageLoader.ImageRequestBuilder2()
                        .context(container.getContext())
                        .load(pictureBean.icon)
                        .into(pictureIconView)
                        .placeholderColor()
                        .start();

                // Setting a listener makes the view clickable again, undoing the
                // setClickable(false) from an earlier bind of a recycled row.
                pictureIconView.setOnClickListener(v -> {
                    IntentNavigator.openPictureViewer(
                            ViewUtils.getContext(container.getContext()),
                            pictures,
                            pictureBean.position,
                            false
                    );
                });
            }

            // Hide the picture views that have no picture to show.
            for (int i = pictureCount; i < viewCount; i++) {
                // INVISIBLE rather than GONE keeps each unused slot's space in the layout.
                ImageView pictureIconView = (ImageView) container.getChildAt(i);
                pictureIconView.setVisibility(View.INVISIBLE);
                pictureIconView.setClickable(false);
            }
        }
    }

    public static void bindContent(ReplyContentTextView textView, CommentItemBean commentItemBean) {
        textView.setComment(commentItemBean.comment, false);
    }

    public static void bindDeviceInfo(CommentDeviceInfoItemLayout deviceInfoItemLayout, CommentItemBean item, boolean showDevice, int replyCount, boolean showReply) {
        deviceInfoItemLayout.bind(item, showDevice, replyCount, showReply);
    }


    public CommentBaseHolder setShowReply(boolean showReply) {
        this.showReply = showReply;
        return this;
    }

    public CommentBaseHolder setReplyCount(int replyCount) {
        this.replyCount = replyCount;
        return this;
    }
}
