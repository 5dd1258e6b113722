/*
 * Binds a layout whose root is a LinearLayout that holds one required ItemWeightWidget. Both
 * inflate overloads load the layout resource and delegate to bind, which finds the widget by ID
 * and throws if it is absent.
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

import com.garnorio.views.text.tabwidget.ItemWeightWidget;

public final class ItemWeightBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ItemWeightWidget itemWeight;

    public ItemWeightBinding(@NonNull LinearLayout root, @NonNull ItemWeightWidget itemWeight) {
        this.root = root;
        this.itemWeight = itemWeight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemWeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root gets layout params from parent but is not attached here. addView below runs
        // only when attachToParent is true, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.e3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeightBinding bind(@NonNull View rootView) {
        // With only one child there is no nesting: a null lookup throws at once, naming this ID
        // through its resource name.
        int id = R.id.ke;
        ItemWeightWidget itemWeight = (ItemWeightWidget) rootView.findViewById(id);
        if (itemWeight == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if rootView is not a LinearLayout.
        return new ItemWeightBinding((LinearLayout) rootView, itemWeight);
    }
}
