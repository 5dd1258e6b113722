/*
 * Binds a panel layout whose root is a custom constraint layout holding a title text and a linear
 * content container. inflate and inflateWithParent inflate the layout resource and pass its root
 * to bind. bind resolves both children by id and fails with a NullPointerException naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomConstraintLayout;

/**
 * 带标题文本与内容布局的约束布局绑定。
 */
public final class ConstraintPanelBinding implements ViewBinding {

    @NonNull
    public final CustomConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout contentLayout;

    public ConstraintPanelBinding(@NonNull CustomConstraintLayout root,
            @NonNull TextView titleText,
            @NonNull LinearLayout contentLayout) {
        this.root = root;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static ConstraintPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ConstraintPanelBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachParent) {
        // The parent, when given, only supplies layout params. The view is attached below only
        // when attachParent is true, and that case needs a non-null parent.
        View contentView = inflater.inflate(R.layout.K2, parent, false);
        if (attachParent) {
            parent.addView(contentView);
        }
        return bind(contentView);
    }

    @NonNull
    public static ConstraintPanelBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the most recent lookup, title first and then content, so the thrown message
        // names whichever child was absent.
        id = R.id.Yc;
        TextView titleText = (TextView) rootView.findViewById(id);
        if (titleText != null) {
            id = R.id.Zc;
            LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
            if (contentLayout != null) {
                // rootView must be the custom constraint layout type, otherwise the cast throws
                // ClassCastException.
                return new ConstraintPanelBinding((CustomConstraintLayout) rootView, titleText, contentLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public CustomConstraintLayout getRoot() {
        return root;
    }
}
