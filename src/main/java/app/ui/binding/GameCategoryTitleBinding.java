/*
 * Inflates or wraps the R.layout.U2 view tree, keeping its LinearLayout root and one required
 * GameCategoryItemTitle child. The inflate overloads create the root detached, attach it to the
 * parent only on request, then pass it to bind, which resolves the child and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameCategoryItemTitle;

/**
 * ViewBinding for R.layout.U2.
 * Root view: android.widget.LinearLayout with a single custom widget child.
 */
public final class GameCategoryTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final GameCategoryItemTitle title;

    public GameCategoryTitleBinding(@NonNull LinearLayout root,
                                    @NonNull GameCategoryItemTitle title) {
        this.root = root;
        this.title = title;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static GameCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameCategoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.U2, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    @NonNull
    public static GameCategoryTitleBinding bind(@NonNull View rootView) {
        // With a single child there is no labeled block; the ID is checked inline and reused for
        // the error message, which carries the resource name of R.id.he.
        GameCategoryItemTitle title = rootView.findViewById(R.id.he);
        if (title == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.he);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        // A root that is not a LinearLayout fails with ClassCastException here, after the child
        // lookup has already succeeded.
        return new GameCategoryTitleBinding((LinearLayout) rootView, title);
    }
}
