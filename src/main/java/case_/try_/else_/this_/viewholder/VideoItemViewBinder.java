/*
 * Wires a VideoListItemHolder to its item layout. The constructor copies ten child views into the
 * holder's public fields, then attaches a click listener that sends taps on the retry view to the
 * holder's onRetryClick. The optional step after that has an empty body.
 */
package case_.try_.else_.this_.viewholder;

import android.view.TextureView;
import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.video.play.VideoCommentInfoLayout;
import cn.jaldenex.widget.video.play.VideoControllerLayout;
import cn.jaldenex.widget.video.play.VideoListContentLayout;
import cn.jaldenex.widget.video.play.VideoListCoverIconView;
import cn.jaldenex.widget.video.play.VideoListTextureLayout;
import cn.jaldenex.widget.video.play.VideoLoadingView;
import cn.jaldenex.widget.video.play.VideoPlayMaskView;
import cn.jaldenex.widget.video.play.VideoTitleBarLayout;

public class VideoItemViewBinder {

    public VideoItemViewBinder(VideoListItemHolder viewHolder, View itemView) {
        bindViews(viewHolder, itemView);
        bindRetryClick(viewHolder, itemView);
        bindOptional(viewHolder, itemView);
    }

    private void bindViews(VideoListItemHolder viewHolder, View itemView) {
        // Every cast here needs the layout to use the matching widget type for each id, or
        // construction fails with ClassCastException.
        viewHolder.contentLayout = (VideoListContentLayout) itemView.findViewById(R.id.eq);
        viewHolder.titleBar = (VideoTitleBarLayout) itemView.findViewById(R.id.lq);
        viewHolder.textureLayout = (VideoListTextureLayout) itemView.findViewById(R.id.hq);
        viewHolder.textureView = (TextureView) itemView.findViewById(R.id.gq);
        viewHolder.coverIcon = (VideoListCoverIconView) itemView.findViewById(R.id.cq);
        viewHolder.controllerLayout = (VideoControllerLayout) itemView.findViewById(R.id.Qp);
        viewHolder.playMask = (VideoPlayMaskView) itemView.findViewById(R.id.dq);
        // retryView is stored as a plain View with no cast, so any widget type works for this id.
        viewHolder.retryView = itemView.findViewById(R.id.bq);
        viewHolder.loadingView = (VideoLoadingView) itemView.findViewById(R.id.fq);
        viewHolder.commentLayout = (VideoCommentInfoLayout) itemView.findViewById(R.id.ap);
    }

    private void bindOptional(VideoListItemHolder viewHolder, View itemView) {
    }

    private void bindRetryClick(final VideoListItemHolder viewHolder, View itemView) {
        // The view is looked up again rather than read from viewHolder.retryView, but the id is
        // the same, so the listener lands on the view stored in retryView. A layout without this
        // id throws NullPointerException here.
        itemView.findViewById(R.id.bq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // viewHolder is final so the anonymous listener can reach it on every later click,
                // long after the constructor has returned.
                viewHolder.onRetryClick();
            }
        });
    }

}
