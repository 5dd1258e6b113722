/*
 * Binds layout W3 by finding its TextView oK under the root. bind throws a NullPointerException
 * naming the id if oK is absent, otherwise it pairs the TextView with the root cast to
 * LinearLayout. inflate creates the layout first and delegates to bind.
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

/**
 * TitleTextBinding2 —— R.layout.W3 的 ViewBinding 包装。
 *
 * <p>layout：根节点为 LinearLayout，内含一个 TextView（id = {@code oK}）。</p>
 */
public final class TitleTextBinding2 implements ViewBinding {

    /** 布局根节点，类型 {@code LinearLayout}。 */
    @NonNull
    public final LinearLayout root;
    /** 子 view：TextView（id = {@code oK}）。 */
    @NonNull
    public final TextView titleText;

    public TitleTextBinding2(@NonNull LinearLayout rootView,
                             @NonNull TextView titleText) {
        this.root = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleTextBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience overload with no parent, so the root is left detached and without
        // parent-derived layout parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TitleTextBinding2 inflate(@NonNull LayoutInflater layoutInflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The inflater never attaches. addView runs only when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.W3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleTextBinding2 bind(@NonNull View rootView) {
        // A view with id oK of another class fails this cast with ClassCastException, while an
        // absent one gives null for the check below.
        TextView titleText = (TextView)
                rootView.findViewById(R.id.oK);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.oK);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The root cast comes after the child check, so a missing oK is reported before a wrong
        // root type.
        return new TitleTextBinding2((LinearLayout) rootView, titleText);
    }
}
