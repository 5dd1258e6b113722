/*
 * Binds a layout whose only view is a UserManagerItemView, exposed both as root and as itemView.
 * bind skips child lookup and only rejects null before casting.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.manager.UserManagerItemView;

public final class UserManagerItemBinding implements ViewBinding {
    @NonNull
    public final UserManagerItemView root;
    @NonNull
    public final UserManagerItemView itemView;

    public UserManagerItemBinding(@NonNull UserManagerItemView root, @NonNull UserManagerItemView itemView) {
        this.root = root;
        this.itemView = itemView;
    }

    @Override
    @NonNull
    public UserManagerItemView getRoot() {
        return root;
    }

    @NonNull
    public static UserManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.f6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserManagerItemBinding bind(@NonNull View rootView) {
        // Without this check, casting null would succeed and leave null in both NonNull fields.
        // This line makes the failure happen at once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields hold this single object. A root of any other type throws ClassCastException.
        UserManagerItemView itemView = (UserManagerItemView) rootView;
        return new UserManagerItemBinding(itemView, itemView);
    }
}
