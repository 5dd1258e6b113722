/*
 * Binds a layout whose views are placed directly into a caller-supplied container rather than
 * under a root of their own. inflate inflates into parent and then binds parent itself, so
 * rootView is that container. bind requires an ImageView and three TextViews to be findable
 * beneath the given view, checked in a fixed order, and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class GameShareBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView statusText;

    public GameShareBinding(@NonNull View rootView, @NonNull ImageView shareIcon, @NonNull TextView nameText,
            @NonNull TextView priceText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.shareIcon = shareIcon;
        this.nameText = nameText;
        this.priceText = priceText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GameShareBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // There is no overload without a parent, because the two-argument inflate attaches the
        // inflated views to this container and bind then searches it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.C2, parent);
        return bind(parent);
    }

    @NonNull
    public static GameShareBinding bind(@NonNull View rootView) {
        int id;
        // The nested ifs reach the constructor only when all four lookups succeed. Any null falls
        // out of the block with id still set to the lookup that failed.
        missingId: {
            id = R.id.zc;
            ImageView shareIcon = rootView.findViewById(id);
            if (shareIcon != null) {
                id = R.id.Ac;
                TextView nameText = rootView.findViewById(id);
                if (nameText != null) {
                    id = R.id.Bc;
                    TextView priceText = rootView.findViewById(id);
                    if (priceText != null) {
                        id = R.id.Cc;
                        TextView statusText = rootView.findViewById(id);
                        if (statusText != null) {
                            return new GameShareBinding(rootView, shareIcon, nameText, priceText, statusText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
