/*
 * Wraps one inflated list-item layout that holds a check box, an icon, three texts, an inner
 * container and an included sub-layout, and gives typed access to each. inflate and
 * inflateWithParent build the view tree from the layout resource and hand its root to bind. bind
 * looks up every required child by id and constructs the binding only when all of them are found.
 * The root must be a ConstraintLayout, and each field is set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

/**
 * 带复选框的列表项布局绑定。
 */
public final class CheckableItemBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    /**
     * Holds a binding built from the included sub-layout found under the root, not a plain view.
     */
    @NonNull
    public final ActionBarSearchBinding2 includedItem;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView statusText;

    /**
     * Stores views that are already resolved; bind calls it only after every lookup has returned a
     * non-null view.
     */
    public CheckableItemBinding2(@NonNull ConstraintLayout root,
            @NonNull ActionBarSearchBinding2 includedItem,
            @NonNull CheckBox checkBox,
            @NonNull ConstraintLayout infoLayout,
            @NonNull ImageView iconImage,
            @NonNull TextView nameText,
            @NonNull TextView subtitleText,
            @NonNull TextView statusText) {
        this.root = root;
        this.includedItem = includedItem;
        this.checkBox = checkBox;
        this.infoLayout = infoLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    @NonNull
    public static CheckableItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container-derived layout params and is
        // not attached anywhere.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CheckableItemBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachParent) {
        // The parent goes to the inflater with attachToRoot false, so it can supply layout params
        // without the view being added. This keeps the returned view as the item root rather than
        // the parent.
        View contentView = inflater.inflate(R.layout.K4, parent, false);
        // When attachParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachParent) {
            parent.addView(contentView);
        }
        return bind(contentView);
    }

    @NonNull
    public static CheckableItemBinding2 bind(@NonNull View rootView) {
        // id always holds the id of the lookup just made, so a failed check reports that view. For
        // example, if the check box lookup returns null, id is R.id.N3 when the throw runs.
        int id;
        id = R.id.c0;
        View includedItem = rootView.findViewById(id);
        if (includedItem != null) {
            // The included view is bound through its own binding class before the remaining
            // lookups continue.
            ActionBarSearchBinding2 includedItemBinding =
                    ActionBarSearchBinding2.bind(includedItem);
            id = R.id.N3;
            CheckBox checkBox = (CheckBox) rootView.findViewById(id);
            if (checkBox != null) {
                id = R.id.gs;
                ConstraintLayout infoLayout = (ConstraintLayout) rootView.findViewById(id);
                if (infoLayout != null) {
                    id = R.id.ht;
                    ImageView iconImage = (ImageView) rootView.findViewById(id);
                    if (iconImage != null) {
                        id = R.id.tK;
                        TextView nameText = (TextView) rootView.findViewById(id);
                        if (nameText != null) {
                            id = R.id.aL;
                            TextView subtitleText = (TextView) rootView.findViewById(id);
                            if (subtitleText != null) {
                                id = R.id.dL;
                                TextView statusText = (TextView) rootView.findViewById(id);
                                if (statusText != null) {
                                    // The cast requires the given root to be a ConstraintLayout;
                                    // any other type throws ClassCastException.
                                    return new CheckableItemBinding2((ConstraintLayout) rootView,
                                            includedItemBinding,
                                            checkBox,
                                            infoLayout,
                                            iconImage,
                                            nameText,
                                            subtitleText,
                                            statusText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the views after it are never searched.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
