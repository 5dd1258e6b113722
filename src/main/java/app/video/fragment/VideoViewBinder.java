/*
 * Fills a VideoFragment's nine view fields from a root view and routes cover clicks to
 * onCoverClick, all during construction. It looks up the same ids as the fragment's FindView
 * annotations, and its cover click matches the ViewClick handler. The root view must therefore
 * contain the fragment layout's views, or the click binding throws on a missing cover.
 */
package app.video.fragment;

import android.view.View;

import cn.jaldenex.R;

public class VideoViewBinder {

    public VideoViewBinder(VideoFragment fragment, View view) {
        bindViews(fragment, view);
        bindClickListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private void bindViews(VideoFragment fragment, View view) {
        fragment.containerView = view.findViewById(R.id.aq);
        fragment.bottomView = view.findViewById(R.id.Op);
        fragment.titleBarLayout = view.findViewById(R.id.lq);
        fragment.textureView = view.findViewById(R.id.jq);
        fragment.controllerLayout = view.findViewById(R.id.Qp);
        fragment.playMaskView = view.findViewById(R.id.Yp);
        fragment.coverView = view.findViewById(R.id.Np);
        fragment.loadingView = view.findViewById(R.id.iq);
        fragment.commentLayout = view.findViewById(R.id.ap);
    }

    private void bindClickListeners(VideoFragment fragment, View view) {
        // The listener captures fragment, so every click goes to this same fragment instance.
        view.findViewById(R.id.Np).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onCoverClick();
            }
        });
    }

    private void bindExtras(VideoFragment fragment, View view) {
    }
}
