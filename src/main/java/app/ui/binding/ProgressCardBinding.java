/*
 * Binds the layout R.layout.H1, rooted at a ConstraintLayout, to eleven child views: two plain
 * Views, a RatioImageView, six TextViews, a LinearLayout and a ProgressBar. Construction goes
 * through inflate and then bind, which finds every child by ID in a fixed sequence. The binding is
 * constructed only when all eleven are present. If any lookup fails, bind throws a
 * NullPointerException naming that ID, so callers never receive a binding with null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioImageView;

/**
 * View binding for R.layout.H1.
 */
public final class ProgressCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final View overlay;

    @NonNull
    public final RatioImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView action;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final ProgressBar progress;

    public ProgressCardBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull View overlay, @NonNull RatioImageView image, @NonNull TextView name,
            @NonNull TextView time, @NonNull TextView content, @NonNull TextView count,
            @NonNull TextView status, @NonNull TextView action, @NonNull LinearLayout footer,
            @NonNull ProgressBar progress) {
        // Fields are assigned once and are final, and the binding holds no other state, so one
        // instance stays tied to the view tree it was built from.
        this.root = rootView;
        this.divider = divider;
        this.overlay = overlay;
        this.image = image;
        this.name = name;
        this.time = time;
        this.content = content;
        this.count = count;
        this.status = status;
        this.action = action;
        this.footer = footer;
        this.progress = progress;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with a null parent and no attachment, so the root
        // comes back detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false means parent only shapes the root's layout params.
        // Attaching is done solely by the addView call below.
        View root = inflater.inflate(R.layout.H1, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressCardBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id = R.id.b5;
        // The nesting fixes the lookup order b5, v5, w5, D5, S5, B8, g9, m9, s9, nv, lz, and id is
        // updated before each lookup, so the first null result leaves id on that ID. For example,
        // if the first seven lookups succeed but m9 returns null, the chain stops, status and the
        // later views are never searched, and the message names m9.
        View divider = rootView.findViewById(R.id.b5);
        if (divider != null) {
            id = R.id.v5;
            View overlay = rootView.findViewById(R.id.v5);
            if (overlay != null) {
                id = R.id.w5;
                RatioImageView image = rootView.findViewById(R.id.w5);
                if (image != null) {
                    id = R.id.D5;
                    TextView name = rootView.findViewById(R.id.D5);
                    if (name != null) {
                        id = R.id.S5;
                        TextView time = rootView.findViewById(R.id.S5);
                        if (time != null) {
                            id = R.id.B8;
                            TextView content = rootView.findViewById(R.id.B8);
                            if (content != null) {
                                id = R.id.g9;
                                TextView count = rootView.findViewById(R.id.g9);
                                if (count != null) {
                                    id = R.id.m9;
                                    TextView status = rootView.findViewById(R.id.m9);
                                    if (status != null) {
                                        id = R.id.s9;
                                        TextView action = rootView.findViewById(R.id.s9);
                                        if (action != null) {
                                            id = R.id.nv;
                                            LinearLayout footer = rootView.findViewById(R.id.nv);
                                            if (footer != null) {
                                                id = R.id.lz;
                                                ProgressBar progress = rootView.findViewById(R.id.lz);
                                                if (progress != null) {
                                                    // The root must be a ConstraintLayout; a different
                                                    // root type fails this cast with ClassCastException.
                                                    return new ProgressCardBinding((ConstraintLayout) rootView, divider, overlay, image,
                                                            name, time, content, count, status, action, footer, progress);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup. The numeric id is turned into its resource name so
        // the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
