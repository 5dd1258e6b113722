/*
 * Acts as a base holder for reply rows, keeping display flags for divider, indent, expanded and
 * highlighted, plus static helpers that any holder can call to fill a picture strip, reply text
 * and device info from a CommentItemBean. The picture helper reuses the image views already in the
 * container and creates none. The other two helpers pass the bean straight to their widgets.
 */
package cn.jaldenex.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import support.view.inflate.ViewInflater;

import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.comment.CommentBean;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.settings.PictureViewItemBean;
import cn.jaldenex.widget.comment.CommentDeviceInfoItemLayout;
import cn.jaldenex.widget.icon.PictureIconView;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.text.ReplyContentTextView;

import java.util.List;

import lib.common.utils.ImageLoader;
import lib.common.utils.router.ActionRouter;

/**
 * 回复基类
 * */
public class ReplyHolder<E extends BaseBean> extends BaseHolder<E> {

    /**
     * Divider defaults to shown and indent to 0; the setters below change them and return this for
     * chaining.
     */
    public boolean showDivider = true;
    public boolean expanded;
    public boolean highlighted;
    public int indent = 0;

    public ReplyHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public static void bindPictures(ViewGroup pictureContainer, CommentItemBean commentItemBean) {
        // Works only with children already in the container: newCount is the smaller of the
        // picture count and the child count, so 5 pictures in a 3-child container show 3, and 2
        // pictures show 2 with the third child hidden.
        int oldCount = pictureContainer.getChildCount();
        final List<PictureViewItemBean> pictures = commentItemBean.comment != null
                ? commentItemBean.comment.getPictureViewItemBeanList() : null;
        final int newCount = pictures == null ? 0 : Math.min(pictures.size(), oldCount);
        // No comment, no picture list or no children all give newCount 0 and hide the whole
        // container.
        if (newCount == 0) {
            pictureContainer.setVisibility(View.GONE);
        } else {
            pictureContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < newCount; i++) {
                final PictureViewItemBean pictureBean = pictures.get(i);
                // The index is stored on the bean so the click handler opens the full picture list
                // at the tapped picture.
                pictureBean.position = i;
                PictureIconView picture = (PictureIconView) pictureContainer.getChildAt(i);
                CommentBean comment = commentItemBean.comment;
                if (comment != null) {
                    picture.setAuditChecking(comment.isAuditChecking());
                } else {
                    picture.setAuditChecking(false);
                }
                // Reset because a recycled child may have been made invisible by an earlier bind
                // with fewer pictures.
                picture.setVisibility(View.VISIBLE);
                new ImageLoader.ImageLoaderBuilder()
                        .context(pictureContainer.getContext())
                        .load(pictureBean.icon)
                        .into(picture)
                        .setDefaults()
                        .show();
                picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionRouter.openPictures(ViewInflater.getContext(pictureContainer.getContext()), pictures, pictureBean.position, false);
                    }
                });
            }
            for (int i = newCount; i < oldCount; i++) {
                ImageView image = (ImageView) pictureContainer.getChildAt(i);
                // INVISIBLE rather than GONE keeps the unused slots holding their space in the
                // layout; clickability is cleared as well.
                image.setVisibility(View.INVISIBLE);
                image.setClickable(false);
            }
        }
    }

    public static void bindContent(ReplyContentTextView content, CommentItemBean commentItemBean) {
        content.bindComment(commentItemBean.comment, false);
    }

    public static void bindDeviceInfo(CommentDeviceInfoItemLayout layout, CommentItemBean commentItemBean, boolean expanded, int indent, boolean showDivider) {
        layout.bindInfo(commentItemBean, expanded, indent, showDivider);
    }

    public ReplyHolder setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        return this;
    }

    public ReplyHolder setIndent(int indent) {
        this.indent = indent;
        return this;
    }
}
