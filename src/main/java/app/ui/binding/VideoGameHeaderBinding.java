/*
 * Binds the header of a video game list. Its root is a custom header layout holding a game icon,
 * three plain View children, a cover image, a marquee title, a subtitle, an upload label and an
 * upload button. inflate and inflateWithParent inflate the layout resource and hand its root to
 * bind. bind casts the root, looks up the nine children in a fixed order and builds the binding
 * only when all are found. The root is stored twice, as root and as headerLayout, so both fields
 * point to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.text.MarqueeTextView;
import cn.jaldenex.widget.video.item.UserVideoUploadBtn;
import cn.jaldenex.widget.video.item.VideoGameListHeaderLayout;

/**
 * 视频游戏列表头部布局绑定。
 */
public final class VideoGameHeaderBinding implements ViewBinding {

    /**
     * Same object as headerLayout; getRoot returns this one.
     */
    @NonNull
    public final VideoGameListHeaderLayout root;
    @NonNull
    public final VideoGameListHeaderLayout headerLayout;
    @NonNull
    public final GameIconView gameIcon;
    /**
     * These three children are looked up as plain View with no cast, so any widget type at their
     * ids is accepted.
     */
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final MarqueeTextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView uploadLabel;
    @NonNull
    public final UserVideoUploadBtn uploadButton;

    /**
     * Stores views that are already resolved; bind passes the root for both of the first two
     * parameters.
     */
    public VideoGameHeaderBinding(@NonNull VideoGameListHeaderLayout root,
            @NonNull VideoGameListHeaderLayout headerLayout,
            @NonNull GameIconView gameIcon,
            @NonNull View dividerTop,
            @NonNull View dividerMiddle,
            @NonNull View dividerBottom,
            @NonNull ImageView coverImage,
            @NonNull MarqueeTextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView uploadLabel,
            @NonNull UserVideoUploadBtn uploadButton) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.gameIcon = gameIcon;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.uploadLabel = uploadLabel;
        this.uploadButton = uploadButton;
    }

    @NonNull
    public static VideoGameHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static VideoGameHeaderBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachParent) {
        // attachToRoot is false so contentView is the header root itself, which bind expects; the
        // parent only provides layout params.
        View contentView = inflater.inflate(R.layout.L6, parent, false);
        // A true attachParent requires a non-null parent.
        if (attachParent) {
            parent.addView(contentView);
        }
        return bind(contentView);
    }

    @NonNull
    public static VideoGameHeaderBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root of another type throws ClassCastException
        // rather than the missing-view error.
        VideoGameListHeaderLayout headerLayout =
                (VideoGameListHeaderLayout) rootView;
        int id;
        // id follows each lookup so the final throw names the first missing child. For example, if
        // the cover image is absent, id is R.id.vp and the subtitle, label and button are never
        // searched.
        id = R.id.rp;
        GameIconView gameIcon = (GameIconView) rootView.findViewById(id);
        if (gameIcon != null) {
            id = R.id.sp;
            View dividerTop = rootView.findViewById(id);
            if (dividerTop != null) {
                id = R.id.tp;
                View dividerMiddle = rootView.findViewById(id);
                if (dividerMiddle != null) {
                    id = R.id.up;
                    View dividerBottom = rootView.findViewById(id);
                    if (dividerBottom != null) {
                        id = R.id.vp;
                        ImageView coverImage = (ImageView) rootView.findViewById(id);
                        if (coverImage != null) {
                            id = R.id.wp;
                            // Each typed lookup throws ClassCastException if the layout declares a
                            // different widget type at that id.
                            MarqueeTextView titleText =
                                    (MarqueeTextView) rootView.findViewById(id);
                            if (titleText != null) {
                                id = R.id.xp;
                                TextView subtitleText = (TextView) rootView.findViewById(id);
                                if (subtitleText != null) {
                                    id = R.id.yp;
                                    TextView uploadLabel = (TextView) rootView.findViewById(id);
                                    if (uploadLabel != null) {
                                        id = R.id.zp;
                                        UserVideoUploadBtn uploadButton =
                                                (UserVideoUploadBtn) rootView.findViewById(id);
                                        if (uploadButton != null) {
                                            // The cast root fills both the root and headerLayout
                                            // parameters.
                                            return new VideoGameHeaderBinding(headerLayout,
                                                    headerLayout,
                                                    gameIcon,
                                                    dividerTop,
                                                    dividerMiddle,
                                                    dividerBottom,
                                                    coverImage,
                                                    titleText,
                                                    subtitleText,
                                                    uploadLabel,
                                                    uploadButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message uses the resource name of the id
        // held at that moment.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public VideoGameListHeaderLayout getRoot() {
        // Returns the same view held in headerLayout.
        return root;
    }
}
