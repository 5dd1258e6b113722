/*
 * Binds layout R.layout.J3, whose root is a GameDownManagerItemLayout, to a download button, an
 * icon, an image and three texts. The inflate overloads build the tree and pass the root to bind.
 * bind resolves the IDs jg through og in order and either returns the binding or throws for the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameDownManagerItemLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class GameDownItemBinding implements ViewBinding {
    @NonNull
    public final GameDownManagerItemLayout rootView;

    @NonNull
    public final GameDownloadHorizontalIBtn downloadHorizontalIBtn;

    @NonNull
    public final RatioColorFilterImageView iconView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the field order. Title, subtitle and status are all
     * TextViews, so swapping them would compile silently.
     */
    public GameDownItemBinding(@NonNull GameDownManagerItemLayout rootView,
            @NonNull GameDownloadHorizontalIBtn downloadHorizontalIBtn,
            @NonNull RatioColorFilterImageView iconView, @NonNull ImageView imageView,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.downloadHorizontalIBtn = downloadHorizontalIBtn;
        this.iconView = iconView;
        this.imageView = imageView;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public GameDownManagerItemLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameDownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameDownItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false takes layout parameters from parent without
        // attaching. The manual addView below requires a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.J3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameDownItemBinding bind(@NonNull View rootView) {
        // After a break, still holds the ID whose lookup returned null.
        int id;
        // Breaks out as soon as a required child view is missing.
        missingId: {
            id = R.id.jg;
            GameDownloadHorizontalIBtn downloadHorizontalIBtn =
                    (GameDownloadHorizontalIBtn) rootView.findViewById(id);
            if (downloadHorizontalIBtn == null) {
                break missingId;
            }

            id = R.id.kg;
            RatioColorFilterImageView iconView =
                    (RatioColorFilterImageView) rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.lg;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.mg;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.ng;
            TextView subtitleText = (TextView) rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.og;
            TextView statusText = (TextView) rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root of the wrong type
            // surfaces as ClassCastException here rather than as a missing-view error.
            return new GameDownItemBinding((GameDownManagerItemLayout) rootView,
                    downloadHorizontalIBtn, iconView, imageView, titleText, subtitleText,
                    statusText);
        }
        // Reached only through a break. For example, if jg, kg and lg resolve but mg is absent, id
        // is R.id.mg and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
