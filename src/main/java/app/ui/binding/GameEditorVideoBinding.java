/*
 * Wraps a layout whose root view is a GameEditorRecommendVideoLayout and exposes no other
 * children. inflate builds it and passes it to bind, which checks the root for null, casts it and
 * stores it twice.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.recommend.GameEditorRecommendVideoLayout;

public final class GameEditorVideoBinding implements ViewBinding {

    @NonNull
    public final GameEditorRecommendVideoLayout root;

    @NonNull
    public final GameEditorRecommendVideoLayout content;

    public GameEditorVideoBinding(@NonNull GameEditorRecommendVideoLayout root,
            @NonNull GameEditorRecommendVideoLayout content) {
        this.root = root;
        this.content = content;
    }

    @Override
    @NonNull
    public GameEditorRecommendVideoLayout getRoot() {
        return root;
    }

    @NonNull
    public static GameEditorVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameEditorVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent only on request, and that path
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.g4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameEditorVideoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is of any other type.
        GameEditorRecommendVideoLayout gEditorRecommendVideoLayout = (GameEditorRecommendVideoLayout) rootView;

        // Both fields hold the one root view.
        return new GameEditorVideoBinding(gEditorRecommendVideoLayout, gEditorRecommendVideoLayout);
    }
}
