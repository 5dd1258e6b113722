/*
 * Binds a layout whose root is itself a GameHomeImageCarouselLayout, with no children to look up.
 * bind casts the root and stores it twice, as rootView and carouselView, so both fields refer to
 * one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.home.GameHomeImageCarouselLayout;

public final class ImageCarouselBinding implements ViewBinding {
    @NonNull
    public final GameHomeImageCarouselLayout rootView;

    @NonNull
    public final GameHomeImageCarouselLayout carouselView;

    public ImageCarouselBinding(@NonNull GameHomeImageCarouselLayout rootView,
            @NonNull GameHomeImageCarouselLayout carouselView) {
        this.rootView = rootView;
        this.carouselView = carouselView;
    }

    @Override
    @NonNull
    public GameHomeImageCarouselLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; adding to it happens next, only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.A4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCarouselBinding bind(@NonNull View rootView) {
        // The annotation is not checked at run time, so this gives a clear NullPointerException
        // naming the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the carousel.
        GameHomeImageCarouselLayout carouselView = (GameHomeImageCarouselLayout) rootView;

        // Because both arguments are the same instance, anything changed through carouselView is
        // seen through getRoot too.
        return new ImageCarouselBinding((GameHomeImageCarouselLayout) rootView, carouselView);
    }
}
