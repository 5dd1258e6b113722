/*
 * Gives typed access to a LinearLayout root and its three required children, two FrameLayouts and
 * a TextView. The inflate overloads build the view tree and delegate to bind, which finds, checks
 * and casts the children before any binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

/**
 * ViewBinding implementation for R.layout.V2
 */
public final class FramePairBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final FrameLayout frameFirst;
    @NonNull
    public final FrameLayout frameSecond;
    @NonNull
    public final TextView textView;

    public FramePairBinding(@NonNull LinearLayout root, @NonNull FrameLayout frameFirst,
            @NonNull FrameLayout frameSecond, @NonNull TextView textView) {
        this.root = root;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FramePairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FramePairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached here, so the inflater returns the layout root itself, which
        // is what bind expects.
        View root = inflater.inflate(R.layout.V2, parent, false);
        if (attachToParent) {
            // With a null parent this call throws NullPointerException, so attachToParent true
            // requires a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the three children in order and throws on the first that is absent; a layout lacking
     * both R.id.Aq and R.id.cK reports only R.id.Aq.
     */
    @NonNull
    public static FramePairBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.zq;
            FrameLayout frameFirst = rootView.findViewById(id);
            if (frameFirst == null) {
                break missingId;
            }

            id = R.id.Aq;
            FrameLayout frameSecond = rootView.findViewById(id);
            if (frameSecond == null) {
                break missingId;
            }

            id = R.id.cK;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; the cast runs after the lookups, so a wrong root
            // type shows up as ClassCastException.
            return new FramePairBinding((LinearLayout) rootView, frameFirst, frameSecond, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
