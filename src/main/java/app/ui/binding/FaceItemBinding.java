/*
 * Wraps a layout whose root is itself a CustomFaceItemLayout and which has no child views to look
 * up. inflate creates the view and passes it to bind, which only checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.CustomFaceItemLayout;

public final class FaceItemBinding implements ViewBinding {

    @NonNull
    public final CustomFaceItemLayout root;

    @NonNull
    public final CustomFaceItemLayout content;

    public FaceItemBinding(@NonNull CustomFaceItemLayout root,
            @NonNull CustomFaceItemLayout content) {
        this.root = root;
        this.content = content;
    }

    @Override
    @NonNull
    public CustomFaceItemLayout getRoot() {
        return root;
    }

    @NonNull
    public static FaceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FaceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.G2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaceItemBinding bind(@NonNull View rootView) {
        // The explicit null check rejects a null root at once; the cast alone would let null
        // through into both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CustomFaceItemLayout cFaceItemLayout = (CustomFaceItemLayout) rootView;

        // root and content receive the same object, so either field refers to the inflated root.
        return new FaceItemBinding(cFaceItemLayout, cFaceItemLayout);
    }
}
