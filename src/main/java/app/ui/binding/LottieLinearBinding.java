/*
 * Binds layout R.layout.c1, a LinearLayout root holding a Lottie animation view and a text. The
 * inflate overloads create the tree and pass its root to bind. bind resolves A0 and then L7,
 * throwing for the first that is absent.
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

import com.airbnb.lottie.LottieAnimationView;

public final class LottieLinearBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView textView;

    /**
     * The argument order is root, animation, text.
     */
    public LottieLinearBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView lottieView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.lottieView = lottieView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieLinearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieLinearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.c1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieLinearBinding bind(@NonNull View rootView) {
        // After a break, holds the ID of the view that was not found.
        int id;
        // Breaks out as soon as a required child view is missing.
        missingId: {
            id = R.id.A0;
            LottieAnimationView lottieView = (LottieAnimationView) rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.L7;
            TextView textView = (TextView) rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The root cast happens only after both children are found.
            return new LottieLinearBinding((LinearLayout) rootView, lottieView, textView);
        }
        // Reached only through a break. If A0 is missing, L7 is never looked up and the message
        // names R.id.A0.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
