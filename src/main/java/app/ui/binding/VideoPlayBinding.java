/*
 * Binds the views of layout R.layout.Q6 used for video playback: a big play view, a cover icon, a
 * mask, a loading view, a TextureView and a VideoListTextureLayout under a VideoListContentLayout
 * root. inflate builds the tree and passes it to bind. bind checks each child by ID in order and
 * throws with the name of the first one that is missing. The root is stored twice, as rootLayout
 * and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.video.play.VideoListContentLayout;
import cn.jaldenex.widget.video.play.VideoListCoverIconView;
import cn.jaldenex.widget.video.play.VideoListTextureLayout;
import cn.jaldenex.widget.video.play.VideoLoadingView;
import cn.jaldenex.widget.video.play.VideoPlayBigView;
import cn.jaldenex.widget.video.play.VideoPlayMaskView;

public final class VideoPlayBinding implements ViewBinding {
    @NonNull
    public final VideoListContentLayout rootLayout;

    @NonNull
    public final VideoPlayBigView bigPlayView;

    @NonNull
    public final VideoListCoverIconView coverIconView;

    @NonNull
    public final VideoPlayMaskView maskView;

    /**
     * Same object as rootLayout, because bind passes the cast root for both.
     */
    @NonNull
    public final VideoListContentLayout contentLayout;

    @NonNull
    public final VideoLoadingView loadingView;

    @NonNull
    public final TextureView textureView;

    @NonNull
    public final VideoListTextureLayout textureLayout;

    public VideoPlayBinding(@NonNull VideoListContentLayout rootLayout,
            @NonNull VideoPlayBigView bigPlayView,
            @NonNull VideoListCoverIconView coverIconView,
            @NonNull VideoPlayMaskView maskView,
            @NonNull VideoListContentLayout contentLayout,
            @NonNull VideoLoadingView loadingView,
            @NonNull TextureView textureView,
            @NonNull VideoListTextureLayout textureLayout) {
        this.rootLayout = rootLayout;
        this.bigPlayView = bigPlayView;
        this.coverIconView = coverIconView;
        this.maskView = maskView;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.textureView = textureView;
        this.textureLayout = textureLayout;
    }

    @Override
    @NonNull
    public VideoListContentLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false lets parent supply layout parameters, while attaching is left to
        // addView. addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.Q6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is set to the ID being searched, so a break out of this block
        // carries the missing ID to the message.
        missingId: {
            id = R.id.bq;
            VideoPlayBigView bigPlayView = rootView.findViewById(R.id.bq);
            if (bigPlayView == null) {
                break missingId;
            }
            id = R.id.cq;
            VideoListCoverIconView coverIconView = rootView.findViewById(R.id.cq);
            if (coverIconView == null) {
                break missingId;
            }
            id = R.id.dq;
            VideoPlayMaskView maskView = rootView.findViewById(R.id.dq);
            if (maskView == null) {
                break missingId;
            }
            // The root cast sits between the third and fourth lookups. A missing bigPlayView,
            // coverIconView or maskView is reported first, but a root of the wrong type throws
            // ClassCastException before the loading, texture and texture-layout views are checked.
            VideoListContentLayout contentLayout = (VideoListContentLayout) rootView;
            id = R.id.fq;
            VideoLoadingView loadingView = rootView.findViewById(R.id.fq);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.gq;
            // Unlike the other children, this is a plain platform TextureView.
            TextureView textureView = rootView.findViewById(R.id.gq);
            if (textureView == null) {
                break missingId;
            }
            id = R.id.hq;
            VideoListTextureLayout textureLayout = rootView.findViewById(R.id.hq);
            if (textureLayout == null) {
                break missingId;
            }
            // contentLayout fills both the root and the content parameters.
            return new VideoPlayBinding(contentLayout, bigPlayView, coverIconView, maskView,
                    contentLayout, loadingView, textureView, textureLayout);
        }
        // Example: with R.id.gq absent, the first three children, the cast and the loading view
        // all succeed, and the message names R.id.gq.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
