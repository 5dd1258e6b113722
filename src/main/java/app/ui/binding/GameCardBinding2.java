/*
 * Binds a card layout whose root is a LinearLayout and whose descendants include two
 * ConstraintLayout containers, two images and four text views, giving callers a typed field for
 * each. inflate builds the tree from the layout resource and passes it to bind, and bind can also
 * wrap a tree inflated elsewhere. bind looks the eight children up one by one and returns an
 * instance only when all are present; otherwise it throws, naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class GameCardBinding2 implements ViewBinding {
    /**
     * Returned by getRoot. It is the view given to bind, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView statusText;

    /**
     * Assigns the fields without validation; only bind confirms that the views exist.
     */
    public GameCardBinding2(@NonNull LinearLayout rootView, @NonNull ConstraintLayout container,
                              @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage,
                              @NonNull ImageView badgeImage, @NonNull TextView titleText,
                              @NonNull TextView subtitleText, @NonNull TextView priceText,
                              @NonNull TextView statusText) {
        this.rootView = rootView;
        this.container = container;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.statusText = statusText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching, so the root's XML layout params are
        // dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The inflater is always told not to attach, so this method controls that step itself.
        // attachToParent true with a null parent ends in NullPointerException at addView.
        View view = inflater.inflate(R.layout.e6, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static GameCardBinding2 bind(@NonNull View view) {
        // Lookup order is fixed: container, contentLayout, iconImage, badgeImage, then the four
        // texts. id is updated before each lookup, so if R.id.rm and R.id.Fm resolve but R.id.Br
        // does not, the message names R.id.Br and the later IDs are never searched.
        int id = R.id.rm;
        ConstraintLayout container = view.findViewById(R.id.rm);
        if (container != null) {
            id = R.id.Fm;
            ConstraintLayout contentLayout = view.findViewById(R.id.Fm);
            if (contentLayout != null) {
                id = R.id.Br;
                ImageView iconImage = view.findViewById(R.id.Br);
                if (iconImage != null) {
                    id = R.id.Qr;
                    ImageView badgeImage = view.findViewById(R.id.Qr);
                    if (badgeImage != null) {
                        id = R.id.aK;
                        TextView titleText = view.findViewById(R.id.aK);
                        if (titleText != null) {
                            id = R.id.bK;
                            TextView subtitleText = view.findViewById(R.id.bK);
                            if (subtitleText != null) {
                                id = R.id.LL;
                                TextView priceText = view.findViewById(R.id.LL);
                                if (priceText != null) {
                                    id = R.id.ML;
                                    TextView statusText = view.findViewById(R.id.ML);
                                    if (statusText != null) {
                                        // The root cast runs only once all eight children exist. A
                                        // root that is not a LinearLayout throws
                                        // ClassCastException here.
                                        return new GameCardBinding2((LinearLayout) view, container, contentLayout,
                                                iconImage, badgeImage, titleText, subtitleText, priceText,
                                                statusText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here with id naming that view, and the exception
        // carries its full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
