/*
 * Holds a title TextView, a GameSearchHotKeywordLayout and a SearchDelView inside a
 * CustomConstraintLayout root. The inflate overloads inflate R.layout.Z4 and pass the root to
 * bind. bind finds xi, yi and zi in that order and throws a NullPointerException naming the first
 * one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.gridview.GameSearchHotKeywordLayout;
import cn.jaldenex.widget.search.SearchDelView;

import com.garnorio.widget.custom.CustomConstraintLayout;

public final class SearchBarBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final CustomConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final SearchDelView deleteView;

    @androidx.annotation.NonNull
    public final GameSearchHotKeywordLayout hotKeywords;

    @androidx.annotation.NonNull
    public final TextView title;

    /**
     * bind passes title, hotKeywords and deleteView in this order, which differs from the field
     * declaration order.
     */
    public SearchBarBinding(@androidx.annotation.NonNull CustomConstraintLayout rootView,
            @androidx.annotation.NonNull TextView title,
            @androidx.annotation.NonNull GameSearchHotKeywordLayout hotKeywords,
            @androidx.annotation.NonNull SearchDelView deleteView) {
        this.rootView = rootView;
        this.title = title;
        this.hotKeywords = hotKeywords;
        this.deleteView = deleteView;
    }

    @Override
    @androidx.annotation.NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SearchBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SearchBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The add is manual, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.Z4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SearchBarBinding bind(@androidx.annotation.NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // A break leaves id on the failed lookup. For example, if only the delete view is missing,
        // title and hotKeywords resolve and the message names R.id.zi.
        missingId: {
            id = R.id.xi;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.yi;
            GameSearchHotKeywordLayout hotKeywords = rootView.findViewById(id);
            if (hotKeywords == null) {
                break missingId;
            }

            id = R.id.zi;
            SearchDelView deleteView = rootView.findViewById(id);
            if (deleteView == null) {
                break missingId;
            }

            // The root cast runs only once all three children exist, and throws ClassCastException
            // for another root type.
            return new SearchBarBinding((CustomConstraintLayout) rootView, title, hotKeywords, deleteView);
        }
        // Reached only after a break; the package-qualified name of id completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
