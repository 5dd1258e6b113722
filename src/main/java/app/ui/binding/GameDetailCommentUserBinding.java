/*
 * Binds the layout R.layout.p3, rooted in a GameDetailCommentUserCommentNoneLayout with an
 * ImageView, a CircleImageView and a CustomRatingBar. inflate builds the tree and can attach it to
 * a parent. bind looks up the three children by id and fails with the resource name of the first
 * one missing. The root is stored both as rootView and as content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.CustomRatingBar;
import cn.jaldenex.widget.game.detail.GameDetailCommentUserCommentNoneLayout;

import com.garnorio.widget.CircleImageView;

public final class GameDetailCommentUserBinding implements ViewBinding {
    @NonNull
    public final GameDetailCommentUserCommentNoneLayout rootView;

    @NonNull
    public final ImageView userAvatar;

    @NonNull
    public final CircleImageView avatarCircle;

    /**
     * This field is not looked up by id: bind fills it with the cast root, so it always refers to
     * the same object as rootView.
     */
    @NonNull
    public final GameDetailCommentUserCommentNoneLayout content;

    @NonNull
    public final CustomRatingBar ratingBar;

    public GameDetailCommentUserBinding(
            @NonNull GameDetailCommentUserCommentNoneLayout rootView,
            @NonNull ImageView userAvatar, @NonNull CircleImageView avatarCircle,
            @NonNull GameDetailCommentUserCommentNoneLayout content,
            @NonNull CustomRatingBar ratingBar) {
        this.rootView = rootView;
        this.userAvatar = userAvatar;
        this.avatarCircle = avatarCircle;
        this.content = content;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public GameDetailCommentUserCommentNoneLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameDetailCommentUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameDetailCommentUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.p3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameDetailCommentUserBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.Se;
            ImageView userAvatar = rootView.findViewById(id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.Te;
            // The generic result of findViewById is cast to CircleImageView, so a different image
            // view class at this id throws ClassCastException.
            CircleImageView avatarCircle = rootView.findViewById(id);
            if (avatarCircle == null) {
                break missingId;
            }

            // The cast sits between lookups. A root of the wrong type therefore passes the first
            // two lookups and throws here, before Ve is checked.
            GameDetailCommentUserCommentNoneLayout content = (GameDetailCommentUserCommentNoneLayout) rootView;

            id = R.id.Ve;
            CustomRatingBar ratingBar = rootView.findViewById(id);
            if (ratingBar == null) {
                break missingId;
            }

            return new GameDetailCommentUserBinding((GameDetailCommentUserCommentNoneLayout) rootView,
                    userAvatar, avatarCircle, content, ratingBar);
        }
        // On a break, id is Se, Te or Ve, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
