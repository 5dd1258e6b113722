/*
 * Binds layout Y1, whose root is cast to LinearLayout and must contain a HorizontalScrollView with
 * ID ab. The inflate overloads inflate Y1 and pass the root to bind. bind throws a
 * NullPointerException naming ab if that view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class ScrollTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final HorizontalScrollView scrollView;

    public ScrollTabBinding(@NonNull LinearLayout rootLayout,
            @NonNull HorizontalScrollView scrollView) {
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ScrollTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params. attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.Y1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollTabBinding bind(@NonNull View rootView) {
        HorizontalScrollView scrollView = rootView.findViewById(R.id.ab);
        if (scrollView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.ab);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast happens after the lookup, so a missing ab is reported before a wrong root type.
        return new ScrollTabBinding((LinearLayout) rootView, scrollView);
    }
}
