/*
 * Copies three views, found by id under a root view, into GameEditorDetailFragment's public
 * fields, using the same ids as the fragment's @FindView fields.
 */
package app.ui.game.editor;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.comment.CommentBottomLayout;
import cn.jaldenex.widget.video.play.VideoFrameContentLayout;
import cn.jaldenex.widget.video.play.VideoFrameLayout;

/**
 * Assigns the views of {@link GameEditorDetailFragment} that are marked with {@code @FindView}.
 */
public class VideoDetailViewBinder {

    /**
     * The steps run in order, views first, so the data and listener steps could rely on the
     * assigned fields.
     */
    public VideoDetailViewBinder(GameEditorDetailFragment fragment, View root) {
        bindViews(fragment, root);
        bindData(fragment, root);
        bindListeners(fragment, root);
    }

    private void bindViews(GameEditorDetailFragment fragment, View root) {
        // root must contain all three ids; each result is assigned to the field declared with the
        // matching @FindView id.
        fragment.bottomLayout = root.findViewById(R.id.Rt);
        fragment.videoLayout = root.findViewById(R.id.dh);
        fragment.videoContentLayout = root.findViewById(R.id.ch);
    }

    private void bindListeners(GameEditorDetailFragment fragment, View root) {

    }

    private void bindData(GameEditorDetailFragment fragment, View root) {

    }
}
