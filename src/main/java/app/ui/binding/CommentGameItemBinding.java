/*
 * Binds the views of layout y2 to typed fields so callers can reach them without repeated lookups.
 * Either inflate overload inflates the layout and passes the root to bind. bind finds each
 * required child by ID in a fixed order and builds the binding, or throws a NullPointerException
 * naming the first ID it could not find. The root view fills both CommentGameInfoLayout fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.comment.CommentGameInfoLayout;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.game.GameVersionInfoLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.text.GameNameTextView;

/**
 * Binding for layout y2. The root is a CommentGameInfoLayout, and the footer is bound through its
 * own GameSpeedBtnBinding.
 */
public final class CommentGameItemBinding implements ViewBinding {
    @NonNull
    public final CommentGameInfoLayout rootInfoLayout;
    @NonNull
    public final GameDownloadHorizontalIBtn downloadButton;
    /**
     * bind fills this with the root view itself, so it is always the same object as rootInfoLayout
     * when built through bind.
     */
    @NonNull
    public final CommentGameInfoLayout secondaryInfoLayout;
    @NonNull
    public final GameIconView iconView;
    @NonNull
    public final GameNameTextView nameText;
    @NonNull
    public final GameVersionInfoLayout versionLayout;
    @NonNull
    public final GameSpeedBtnBinding footerBinding;

    /**
     * The parameter order differs from the field order, and bind passes the root as both of the
     * first two arguments.
     */
    public CommentGameItemBinding(@NonNull CommentGameInfoLayout rootInfoLayout,
            @NonNull CommentGameInfoLayout secondaryInfoLayout, @NonNull GameDownloadHorizontalIBtn downloadButton,
            @NonNull GameNameTextView nameText, @NonNull GameIconView iconView,
            @NonNull GameVersionInfoLayout versionLayout, @NonNull GameSpeedBtnBinding footerBinding) {
        this.rootInfoLayout = rootInfoLayout;
        this.downloadButton = downloadButton;
        this.secondaryInfoLayout = secondaryInfoLayout;
        this.iconView = iconView;
        this.nameText = nameText;
        this.versionLayout = versionLayout;
        this.footerBinding = footerBinding;
    }

    @Override
    @NonNull
    public CommentGameInfoLayout getRoot() {
        return rootInfoLayout;
    }

    @NonNull
    public static CommentGameItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentGameItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while attachment is deferred. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.y2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentGameItemBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the view that was missing.
        int id;
        missingId: {
            // Unchecked cast: a root that is not a CommentGameInfoLayout throws ClassCastException
            // before any lookup runs.
            CommentGameInfoLayout rootInfoLayout = (CommentGameInfoLayout) rootView;
            id = R.id.nc;
            GameDownloadHorizontalIBtn downloadButton = rootView.findViewById(R.id.nc);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.oc;
            GameNameTextView nameText = rootView.findViewById(R.id.oc);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.pc;
            GameIconView iconView = rootView.findViewById(R.id.pc);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.rc;
            GameVersionInfoLayout versionLayout = rootView.findViewById(R.id.rc);
            if (versionLayout == null) {
                break missingId;
            }

            id = R.id.uc;
            // The footer is found as a plain View, then handed to GameSpeedBtnBinding, which
            // checks its own children.
            View footerView = rootView.findViewById(R.id.uc);
            if (footerView == null) {
                break missingId;
            }

            GameSpeedBtnBinding footerBinding = GameSpeedBtnBinding.bind(footerView);

            return new CommentGameItemBinding(rootInfoLayout, rootInfoLayout, downloadButton,
                    nameText, iconView, versionLayout, footerBinding);
        }
        // Reached only by a break. For example, if R.id.oc is absent, id still holds R.id.oc and
        // its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
