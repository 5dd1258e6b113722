/*
 * Exposes typed views of a search toolbar whose root is an ActionBarSearchLayout: a clear icon, an
 * edit field, its container, a left view, a line and a status view. inflate builds the tree and
 * passes it to bind. bind casts the root first and then checks six children in order, returning a
 * full instance or throwing for the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.toolbar.ActionBarLeftView;
import cn.jaldenex.widget.toolbar.ActionBarSearchLayout;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class SearchToolbarBinding implements ViewBinding {
    @NonNull
    public final ActionBarSearchLayout rootView;

    /**
     * Same object as rootView; bind casts the given view and passes it for both.
     */
    @NonNull
    public final ActionBarSearchLayout navbar;

    @NonNull
    public final RatioColorFilterImageView clear;

    @NonNull
    public final EditText edit;

    /**
     * Filled from the editContainer constructor parameter.
     */
    @NonNull
    public final LinearLayout edit_container;

    @NonNull
    public final ActionBarLeftView left;

    @NonNull
    public final View line;

    @NonNull
    public final View status;

    /**
     * No checks are made; bind supplies views it has already found.
     */
    public SearchToolbarBinding(@NonNull ActionBarSearchLayout rootView, @NonNull ActionBarSearchLayout navbar,
                                 @NonNull RatioColorFilterImageView clear, @NonNull EditText edit,
                                 @NonNull LinearLayout editContainer, @NonNull ActionBarLeftView left,
                                 @NonNull View line, @NonNull View status) {
        this.rootView = rootView;
        this.navbar = navbar;
        this.clear = clear;
        this.edit = edit;
        this.edit_container = editContainer;
        this.left = left;
        this.line = line;
        this.status = status;
    }

    @NonNull
    @Override
    public ActionBarSearchLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflation never attaches. When attachToParent is true the view is added to parent by
        // hand, which needs parent to be non-null.
        View view = inflater.inflate(R.layout.protected__2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SearchToolbarBinding bind(@NonNull View view) {
        // Casting before any lookup means a root of the wrong class throws ClassCastException even
        // when every child exists, and before any missing child is reported.
        ActionBarSearchLayout navbar = (ActionBarSearchLayout) view;
        // id tracks the current lookup. If R.id.d0 and R.id.e0 resolve but R.id.f0 does not, the
        // exception names R.id.f0, and R.id.g0 through R.id.i0 are not searched.
        int id = R.id.d0;
        RatioColorFilterImageView clear = view.findViewById(R.id.d0);
        if (clear != null) {
            id = R.id.e0;
            EditText edit = view.findViewById(R.id.e0);
            if (edit != null) {
                id = R.id.f0;
                LinearLayout editContainer = view.findViewById(R.id.f0);
                if (editContainer != null) {
                    id = R.id.g0;
                    ActionBarLeftView left = view.findViewById(R.id.g0);
                    if (left != null) {
                        id = R.id.h0;
                        View line = view.findViewById(R.id.h0);
                        if (line != null) {
                            id = R.id.i0;
                            View status = view.findViewById(R.id.i0);
                            if (status != null) {
                                // The view is cast again here; it is the same object as navbar.
                                return new SearchToolbarBinding((ActionBarSearchLayout) view, navbar, clear, edit,
                                        editContainer, left, line, status);
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches here, with id naming the view that was not found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
