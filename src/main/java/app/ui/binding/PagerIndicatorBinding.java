/*
 * Binds a custom constraint layout whose single required child is the game home pager indicator.
 * inflate and inflateWithParent inflate the layout resource and pass its root to bind. bind finds
 * the indicator by id or throws a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.home.GameHomePagerIndicator;

import com.garnorio.widget.custom.CustomConstraintLayout;

/**
 * 游戏首页分页指示器绑定。
 */
public final class PagerIndicatorBinding implements ViewBinding {

    @NonNull
    public final CustomConstraintLayout root;
    @NonNull
    public final GameHomePagerIndicator pagerIndicator;

    public PagerIndicatorBinding(@NonNull CustomConstraintLayout root,
            @NonNull GameHomePagerIndicator pagerIndicator) {
        this.root = root;
        this.pagerIndicator = pagerIndicator;
    }

    @NonNull
    public static PagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static PagerIndicatorBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachParent) {
        // The parent only supplies layout params. With attachParent true, parent must be non-null
        // for addView below.
        View contentView = inflater.inflate(R.layout.k4, parent, false);
        if (attachParent) {
            parent.addView(contentView);
        }
        return bind(contentView);
    }

    @NonNull
    public static PagerIndicatorBinding bind(@NonNull View rootView) {
        int id = R.id.jh;
        GameHomePagerIndicator pagerIndicator =
                (GameHomePagerIndicator) rootView.findViewById(id);
        if (pagerIndicator != null) {
            // The root is cast to the custom constraint layout type; another root type throws
            // ClassCastException.
            return new PagerIndicatorBinding((CustomConstraintLayout) rootView, pagerIndicator);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public CustomConstraintLayout getRoot() {
        return root;
    }
}
