/*
 * Inflates or wraps the R.layout.n1 view tree and exposes its CustomConstraintLayout root with
 * seven required children: five LoginPublicPlatformItemView items, an ImageView and a nested
 * CustomConstraintLayout. Control runs from either inflate overload to bind, which resolves the
 * children in a fixed order and builds the binding only when all are found. The fields are final
 * and set once in the constructor, which stores its arguments without checking them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.text.LoginPublicPlatformItemView;

import com.garnorio.widget.custom.CustomConstraintLayout;

/**
 * ViewBinding 封装类，对应 {@code R.layout.n1}。
 */
public final class LoginPlatformsBinding implements ViewBinding {
    @NonNull
    public final CustomConstraintLayout root;
    /**
     * The five platform fields hold the views found under R.id.E8 to R.id.I8 in that order, so
     * firstPlatform comes from R.id.E8 and fifthPlatform from R.id.I8.
     */
    @NonNull
    public final LoginPublicPlatformItemView firstPlatform;
    @NonNull
    public final LoginPublicPlatformItemView secondPlatform;
    @NonNull
    public final LoginPublicPlatformItemView thirdPlatform;
    @NonNull
    public final LoginPublicPlatformItemView fourthPlatform;
    @NonNull
    public final LoginPublicPlatformItemView fifthPlatform;
    @NonNull
    public final ImageView icon;
    /**
     * Separate from root: it is the descendant found under R.id.Bv, even though it has the same
     * class as the root.
     */
    @NonNull
    public final CustomConstraintLayout container;

    public LoginPlatformsBinding(@NonNull CustomConstraintLayout rootView,
                                 @NonNull LoginPublicPlatformItemView firstPlatform,
                                 @NonNull LoginPublicPlatformItemView secondPlatform,
                                 @NonNull LoginPublicPlatformItemView thirdPlatform,
                                 @NonNull LoginPublicPlatformItemView fourthPlatform,
                                 @NonNull LoginPublicPlatformItemView fifthPlatform,
                                 @NonNull ImageView icon,
                                 @NonNull CustomConstraintLayout container) {
        this.root = rootView;
        this.firstPlatform = firstPlatform;
        this.secondPlatform = secondPlatform;
        this.thirdPlatform = thirdPlatform;
        this.fourthPlatform = fourthPlatform;
        this.fifthPlatform = fifthPlatform;
        this.icon = icon;
        this.container = container;
    }

    @NonNull
    public static LoginPlatformsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginPlatformsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
        // when attaching, addView runs before bind, so a missing child is detected only after the
        // root is already in the parent.
        View root = inflater.inflate(R.layout.n1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginPlatformsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id before searching, so a break leaves id on the first absent view;
        // for example, if R.id.E8 to R.id.H8 are found and R.id.I8 is not, the exception names
        // R.id.I8 and the later IDs are not searched.
        missingId:
        {
            id = R.id.E8;
            LoginPublicPlatformItemView firstPlatform = rootView.findViewById(id);
            if (firstPlatform == null) {
                break missingId;
            }

            id = R.id.F8;
            LoginPublicPlatformItemView secondPlatform = rootView.findViewById(id);
            if (secondPlatform == null) {
                break missingId;
            }

            id = R.id.G8;
            LoginPublicPlatformItemView thirdPlatform = rootView.findViewById(id);
            if (thirdPlatform == null) {
                break missingId;
            }

            id = R.id.H8;
            LoginPublicPlatformItemView fourthPlatform = rootView.findViewById(id);
            if (fourthPlatform == null) {
                break missingId;
            }

            id = R.id.I8;
            LoginPublicPlatformItemView fifthPlatform = rootView.findViewById(id);
            if (fifthPlatform == null) {
                break missingId;
            }

            id = R.id.gt;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.Bv;
            CustomConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            return new LoginPlatformsBinding((CustomConstraintLayout) rootView, firstPlatform,
                    secondPlatform, thirdPlatform, fourthPlatform, fifthPlatform, icon, container);
        }
        // Uses concat rather than + for the same message text; id still holds the ID whose lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public CustomConstraintLayout getRoot() {
        return root;
    }
}
