/*
 * Gives typed access to a ConstraintLayout-rooted layout with five image slots, a label, an arrow
 * icon and a count text. Callers either inflate the layout resource, which then runs bind, or call
 * bind on an existing tree. bind walks the eight IDs in field order and returns a complete
 * instance, or throws when any one is absent. The fields are final, so a binding never changes
 * which views it points to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class ImageGridBinding2 implements ViewBinding {
    /**
     * The inflated view itself, cast to ConstraintLayout in bind; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final TextView labelText;

    /**
     * Looked up into a RatioColorFilterImageView variable, so a view at that ID of another class
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final RatioColorFilterImageView arrowImage;

    @NonNull
    public final TextView countText;

    /**
     * Plain assignment in parameter order. Whoever calls this constructor must pass existing
     * views, which bind ensures.
     */
    public ImageGridBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView imageOne,
                              @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
                              @NonNull ImageView imageFour, @NonNull ImageView imageFive,
                              @NonNull TextView labelText, @NonNull RatioColorFilterImageView arrowImage,
                              @NonNull TextView countText) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.labelText = labelText;
        this.arrowImage = arrowImage;
        this.countText = countText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageGridBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageGridBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // A given parent supplies layout params during inflation even though attaching is
        // deferred. attachToParent true needs a non-null parent, or addView throws
        // NullPointerException.
        View view = inflater.inflate(R.layout.U7, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImageGridBinding2 bind(@NonNull View view) {
        // Each id assignment comes before its lookup, so a failed chain reports the first absent
        // view. With the first three images present and R.id.Qu absent, id stops at R.id.Qu and
        // imageFive onward are not searched.
        int id = R.id.Nu;
        ImageView imageOne = view.findViewById(R.id.Nu);
        if (imageOne != null) {
            id = R.id.Ou;
            ImageView imageTwo = view.findViewById(R.id.Ou);
            if (imageTwo != null) {
                id = R.id.Pu;
                ImageView imageThree = view.findViewById(R.id.Pu);
                if (imageThree != null) {
                    id = R.id.Qu;
                    ImageView imageFour = view.findViewById(R.id.Qu);
                    if (imageFour != null) {
                        id = R.id.Ru;
                        ImageView imageFive = view.findViewById(R.id.Ru);
                        if (imageFive != null) {
                            id = R.id.Su;
                            TextView labelText = view.findViewById(R.id.Su);
                            if (labelText != null) {
                                id = R.id.Tu;
                                RatioColorFilterImageView arrowImage = view.findViewById(R.id.Tu);
                                if (arrowImage != null) {
                                    id = R.id.Uu;
                                    TextView countText = view.findViewById(R.id.Uu);
                                    if (countText != null) {
                                        // The root cast runs last, only after every child is
                                        // confirmed.
                                        return new ImageGridBinding2((ConstraintLayout) view, imageOne, imageTwo,
                                                imageThree, imageFour, imageFive, labelText, arrowImage, countText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is built from the resource name of the failing ID, in package:type/entry
        // form.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
